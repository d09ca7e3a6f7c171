/*
 * Runs integrity checks before it resets the audio offset on every channel. The checks cover a
 * byte block from native code at two positions, a hash of the app's signatures, and the public
 * methods and class names of the application context. A failed check clears a flag in AppConfig
 * and changes its counters, and a failed context check zeroes both cached byte blocks. Each check
 * clears its flag when run off the main thread on a device without DPAD navigation, and only a
 * call off the main thread fills the shared cached value, under a lock. The Room database is then
 * built once and shared through TvPlayerDatabase.instance.
 */
package unnamed

import android.content.res.Configuration
import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.CoroutineScope

class ResetAudioOffsetCoroutine : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is never read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Check of the native data block, first entry
        val offMain = !isMainThread()
        if (offMain && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }
        // True only when nothing is cached and this runs off the main thread, so only a worker
        // thread loads the block.
        val moving = AppConfig.blockA == null && offMain
        if (AppConfig.blockA == null && moving) {
            // The second null test under the lock keeps two threads from both calling bytesFromJNI
            // and overwriting each other's result.
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    AppConfig.blockA = bytesFromJNI()
                }
            }
        }
        val index1 = ResourceUtils.getIndex(166)
        // On the main thread with nothing cached, this check is skipped entirely.
        if (AppConfig.blockA != null || moving) {
            // The check fails if either the byte at the index differs from the expected value or
            // the table value differs from the combined one; "and 0xff" turns a signed byte into
            // 0..255, so -1 becomes 255.
            if (AppConfig.blockA!![index1] != 0x12.toByte() ||
                    (ResourceUtils.resolve(index1, ByteLookupTableA) as Number).toInt() !=
                    ResourceUtils.combine(59, AppConfig.blockA!![ResourceUtils.combine(7, index1)].toInt() and 0xff)) {
                AppConfig.flagA = false
                AppConfig.unitShort /= AppConfig.unitShort - 8
                // This value feeds the unitLong - unitShort offset compared in the context-class
                // check below.
                AppConfig.unitShort = AppConfig.blockA!![index1 *0x12].toInt()
            }
        }

        // Check of the native data block, second entry
        val offMain1 = !isMainThread()
        if (offMain1 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }
        val moving1 = AppConfig.blockA == null && offMain1
        if (AppConfig.blockA == null && moving1) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    AppConfig.blockA = bytesFromJNI()
                }
            }
        }
        // Same pattern as the first entry, with a different index, expected byte and lookup table.
        val index2 = ResourceUtils.getIndex(170)
        if (AppConfig.blockA != null || moving1) {
            if (AppConfig.blockA!![index2] != 0xf0.toByte() ||
                    (ResourceUtils.resolve(index2, ByteLookupTableB) as Number).toInt() !=
                    ResourceUtils.combine(61, AppConfig.blockA!![ResourceUtils.combine(9, index2)].toInt() and 0xff)) {
                AppConfig.flagA = false
                AppConfig.unitShort /= AppConfig.unitShort - 8
                AppConfig.unitShort = AppConfig.blockA!![index2 *0xf0.toByte()].toInt()
            }
        }

        // Check of the app signature
        val offMain4 = !isMainThread()
        // This check uses its own flag and lock, so it is independent of the native block.
        if (offMain4 && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagB = false
        }
        val moving4 = AppConfig.blockJ == null && offMain4
        if (AppConfig.blockJ == null && moving4) {
            synchronized(AppConfig.lockB) {
                if (AppConfig.blockJ == null) {
                    AppConfig.blockJ = appContext.packageManager.getPackageInfo(appContext.packageName, AppConfig.getPackageFlags()).let {
                        // Throws if the package info carries no signatures.
                        ByteUtils.hash(it.signatures!!).toByteArray()
                    }
                }
            }
        }
        val index3 = ResourceUtils.getIndex(96)
        // Only one byte of the hash is compared here.
        if (AppConfig.blockJ != null || moving4) if (AppConfig.blockJ!![index3] != 0x35.toByte()) {
            AppConfig.flagB = false
            AppConfig.unitLong /= AppConfig.unitLong - 12
            AppConfig.unitLong = AppConfig.blockJ!![0x35 *index3].toInt()
        }

        // Check of the application context class
        val offMain5 = !isMainThread()
        if (offMain5 && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagC = false
        }
        val moving5 = AppConfig.allowedNames == null && offMain5
        if (AppConfig.allowedNames == null && moving5) {
            synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    val appContext1 = appContext
                    val appContextClass = appContext1.javaClass
                    // Class.methods lists public methods including inherited ones, so a match may
                    // come from a superclass; the result is null when none has that name.
                    AppConfig.invokeMethod = appContext.javaClass.methods.find { it.name == AppConfig.getMethodName() }
                    AppConfig.appLabel = appContextClass.superclass.simpleName

                    AppConfig.allowedNames = appContext.javaClass.methods.map { it.name }.toHashSet().apply {
                        // Class.interfaces lists only interfaces the class declares directly, so
                        // one inherited from a superclass does not add the fallback name.
                        appContext.javaClass.interfaces.find { it == AppConfig.getInterfaceClass() } ?.let { add(AppConfig.getFallbackName()) }
                    }

                    AppConfig.appTitle = appContext1.javaClass.simpleName
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
        }
        if (AppConfig.allowedNames != null || moving5) {
            // indexOf gives -1 when the title is absent; for example, a summary of "BaseApp" and a
            // title of "App" give 4, which must equal unitLong - unitShort.
            if (AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) != AppConfig.unitLong - AppConfig.unitShort ||
                    AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.getFallbackName()) ||
                    AppConfig.appLabel!!.length != AppConfig.getLabelLength()) {
                AppConfig.flagC = false
                // Both blocks must be cached by now, because !! throws if either is null.
                ByteUtils.zeroize(AppConfig.blockA!!)
                CollectionUtils.zeroize(AppConfig.blockJ!!)
            }
        }

        // Opens the database on first use
        if (TvPlayerDatabase.instance == null) {
            // Double-checked locking on the companion keeps concurrent first calls from building
            // two database instances.
            synchronized(TvPlayerDatabase.companion) {
                if (TvPlayerDatabase.instance == null) {
                    TvPlayerDatabase.instance = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                            .addMigrations(
                        DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3,
                        DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5,
                        DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7,
                        DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9,
                        DatabaseMigrations.MIGRATION_9_10, DatabaseMigrations.MIGRATION_10_11,
                        DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13,
                        DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15,
                        DatabaseMigrations.MIGRATION_15_16, DatabaseMigrations.MIGRATION_16_17,
                        DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19,
                        DatabaseMigrations.MIGRATION_19_20, DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22
                    )
                            .build()
                }
            }
        }
        // Runs whatever the checks above decided.
        TvPlayerDatabase.instance!!.channelDao.resetAudioOffset()
    }
}
