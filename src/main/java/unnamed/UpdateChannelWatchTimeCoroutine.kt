/*
 * Records played time against a channel: the launcher starts a coroutine on the IO dispatcher,
 * which runs a series of check blocks over shared AppConfig state and then lazily creates the
 * TvPlayerDatabase singleton before calling the channel DAO. Each check block fills a cached value
 * under its own lock with a double null test, then compares values taken from it. The cached
 * values are a byte array from bytesFromJNI, a hash of the package signatures, or reflection data
 * about the application class. On a mismatch a block clears its AppConfig flag and changes shared
 * fields that later blocks read. The database step comes last because addWatchTime needs the
 * instance.
 */
package unnamed

import androidx.room.Room
import android.content.res.Configuration
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Runs the integrity checks in order, then makes sure the shared Room database exists before
 * adding watchTime (milliseconds played) to the channel's watch time.
 */
suspend fun updateChannelWatchTime(channelId: Long, watchTime: Long) {
    // Integrity check of the native byte table
    run {
        // This first block clears flagA whenever navigation is not D-pad, without the thread test
        // the later blocks add.
        if (AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD && AppConfig.flagA) AppConfig.flagA =
            false
        // Here needsLoad is just blockA == null, so loading happens on any thread.
        val needsLoad = AppConfig.blockA == null
        // The outer test skips the lock once blockA is loaded, and the inner test under lockA
        // stops concurrent callers from loading it twice.
        if (AppConfig.blockA == null && needsLoad) synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
        val i = ResourceUtils.scramble(47)
        if (AppConfig.blockA != null || needsLoad) {
            // The block trips if the byte at i differs from the fixed value, or if IndexMapFRef1
            // applied to i differs from mix applied to the byte at mix(8, i) masked to 0..255.
            if (AppConfig.blockA!![i] != 36.toByte() ||
                (IndexMapFRef1.invoke(i) as Number).toInt() !=
                ResourceUtils.mix(54, AppConfig.blockA!![ResourceUtils.mix(8, i)].toInt() and 0xFF)
            ) {
                // unitShort also feeds the application-class check below, where unitLong -
                // unitShort is compared with an index.
                AppConfig.flagA = false
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                AppConfig.unitShort = AppConfig.blockA!![i * 36].toInt()
            }
        }
    }

    run {
        // From this block on, loading and flag clearing happen only off the main thread. On the
        // main thread needsLoad is false, so the check depends on blockA having been loaded
        // earlier.
        val notMainThread = !isMainThread()
        if (notMainThread && AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD && AppConfig.flagA) AppConfig.flagA =
            false
        val needsLoad = AppConfig.blockA == null && notMainThread
        if (AppConfig.blockA == null && needsLoad) synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
        val i = ResourceUtils.scramble(166)
        if (AppConfig.blockA != null || needsLoad) {
            // Same shape as the first block, but the lookup goes through ResourceUtils.invokeWith
            // with CommonUtilsF109Reference.
            if (AppConfig.blockA!![i] != 18.toByte() ||
                (ResourceUtils.invokeWith(i, CommonUtilsF109Reference.INSTANCE) as Number).toInt() !=
                ResourceUtils.mix(59, AppConfig.blockA!![ResourceUtils.mix(7, i)].toInt() and 0xFF)
            ) {
                AppConfig.flagA = false
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                AppConfig.unitShort = AppConfig.blockA!![i * 18].toInt()
            }
        }
    }

    run {
        val notMainThread = !isMainThread()
        if (notMainThread && AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD && AppConfig.flagA) AppConfig.flagA =
            false
        val needsLoad = AppConfig.blockA == null && notMainThread
        if (AppConfig.blockA == null && needsLoad) synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
        val i = ResourceUtils.scramble(170)
        if (AppConfig.blockA != null || needsLoad) {
            // Here the lookup passes ByteLookupTableB to invokeWith, and the expected byte and mix
            // arguments differ from the other blocks.
            if (AppConfig.blockA!![i] != (-16).toByte() ||
                (ResourceUtils.invokeWith(i, ByteLookupTableB) as Number).toInt() !=
                ResourceUtils.mix(61, AppConfig.blockA!![ResourceUtils.mix(9, i)].toInt() and 0xFF)
            ) {
                AppConfig.flagA = false
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                AppConfig.unitShort = AppConfig.blockA!![i * -16].toInt()
            }
        }
    }

    // Integrity check of the app signature
    run {
        val notMainThread = !isMainThread()
        // This check uses its own flagB, lockB and blockJ, and reads the configuration through
        // AppConfig.resources.
        if (notMainThread && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD && AppConfig.flagB) AppConfig.flagB =
            false
        val needsLoad = AppConfig.blockJ == null && notMainThread
        if (AppConfig.blockJ == null && needsLoad) synchronized(AppConfig.lockB) {
            if (AppConfig.blockJ == null) {
                // blockJ is built from the package signatures fetched with AppConfig.packageFlags,
                // passed through SignatureHasher.hash and converted to bytes.
                AppConfig.blockJ =
                    AppContextHolder.get().packageManager.getPackageInfo(AppContextHolder.get().packageName, AppConfig.packageFlags).signatures
                        .let {
                            SignatureHasher.hash(it).toByteArray()
                        }
            }
        }
        val i = ResourceUtils.scramble(96)
        if (AppConfig.blockJ != null || needsLoad) {
            // Only a single byte is compared here, with no second lookup as in the byte-table
            // checks.
            if (AppConfig.blockJ!![i] != 53.toByte()) {
                AppConfig.flagB = false
                AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
                AppConfig.unitLong = AppConfig.blockJ!![53 * i].toInt()
            }
        }
    }

    // Integrity check of the application class
    run {
        val notMainThread = !isMainThread()
        if (notMainThread && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD && AppConfig.flagC) AppConfig.flagC =
            false
        // allowedNames serves as the loaded marker for all the reflection fields set below, so
        // they are filled together under lockC.
        val needsLoad = AppConfig.allowedNames == null && notMainThread
        if (AppConfig.allowedNames == null && needsLoad) synchronized(AppConfig.lockC) {
            if (AppConfig.allowedNames == null) {
                val context = AppContextHolder.get()
                val jc = context.javaClass
                // invokeMethod is the first public method on the context's class named
                // lookupMethodName, or null if there is none.
                AppConfig.invokeMethod = AppContextHolder.get().javaClass.methods.firstOrNull {
                    it.name == AppConfig.lookupMethodName
                }

                AppConfig.appLabel = jc.superclass.simpleName
                // allowedNames holds every public method name of the application class, plus
                // methodName if the class implements interfaceCheck.
                AppConfig.allowedNames = AppContextHolder.get().javaClass.methods.map { it.name }
                    .toHashSet()
                    .apply {
                        if (AppContextHolder.get().javaClass.interfaces.any { it == AppConfig.interfaceCheck }) add(
                            AppConfig.methodName
                        )
                    }
                // appTitle is the class's own simple name, and appSummary copies appLabel, the
                // superclass's simple name.
                AppConfig.appTitle = context.javaClass.simpleName
                AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                AppConfig.appSummary = AppConfig.appLabel
            }
        }
        if (AppConfig.allowedNames != null || needsLoad) {
            // Any of three conditions trips the block. If appTitle does not occur in appSummary,
            // indexOf gives -1, which passes only when unitLong - unitShort is -1. Because
            // allowedNames comes from the same method list as invokeMethod, a non-null
            // invokeMethod's name is always in it. So the middle arm passes only when no method
            // named lookupMethodName exists and methodName was not added.
            if ((AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) != AppConfig.unitLong - AppConfig.unitShort) || AppConfig.allowedNames!!.contains(
                    AppConfig.invokeMethod?.name ?: AppConfig.methodName
                ) || AppConfig.appLabel!!.length != AppConfig.getAppLabelLength()
            ) {
                // On failure, blockA and blockJ are handed to SignatureHasher.clear and
                // CollectionUtils.clear.
                AppConfig.flagC = false
                SignatureHasher.clear(AppConfig.blockA!!)
                CollectionUtils.clear(AppConfig.blockJ!!)
            }
        }
    }
    // A double null test under the companion lock ensures concurrent callers build the database
    // only once.
    if (TvPlayerDatabase.instance == null) synchronized(TvPlayerDatabase.companion) {
        if (TvPlayerDatabase.instance == null) {
            // The migrations run consecutively from 1_2 to 21_22, so Room can upgrade
            // "TvPlayer.db" from any schema version between 1 and 21 to 22.
            TvPlayerDatabase.instance =
                Room.databaseBuilder(
                    AppContextHolder.get(),
                    TvPlayerDatabase::class.java,
                    "TvPlayer.db"
                )
                    .addMigrations(
                        DatabaseMigrations.MIGRATION_1_2,
                        DatabaseMigrations.MIGRATION_2_3,
                        DatabaseMigrations.MIGRATION_3_4,
                        DatabaseMigrations.MIGRATION_4_5,
                        DatabaseMigrations.MIGRATION_5_6,
                        DatabaseMigrations.MIGRATION_6_7,
                        DatabaseMigrations.MIGRATION_7_8,
                        DatabaseMigrations.MIGRATION_8_9,
                        DatabaseMigrations.MIGRATION_9_10,
                        DatabaseMigrations.MIGRATION_10_11,
                        DatabaseMigrations.MIGRATION_11_12,
                        DatabaseMigrations.MIGRATION_12_13,
                        DatabaseMigrations.MIGRATION_13_14,
                        DatabaseMigrations.MIGRATION_14_15,
                        DatabaseMigrations.MIGRATION_15_16,
                        DatabaseMigrations.MIGRATION_16_17,
                        DatabaseMigrations.MIGRATION_17_18,
                        DatabaseMigrations.MIGRATION_18_19,
                        DatabaseMigrations.MIGRATION_19_20,
                        DatabaseMigrations.MIGRATION_20_21,
                        DatabaseMigrations.MIGRATION_21_22
                    )
                    .build()
        }
    }
    // This runs on the caller's dispatcher, and launchUpdateChannelWatchTime places it on IO.
    TvPlayerDatabase.instance!!.channelDao.addWatchTime(channelId, watchTime)
}

/** Adds watchTime to the channel's watch time in the background (the player, when a channel stops playing). */
fun launchUpdateChannelWatchTime(channelId: Long, watchTime: Long) {
    // GlobalScope ties the coroutine to no lifecycle, so it outlives the caller and is not
    // cancelled with it. The function returns before the update finishes.
    GlobalScope.launch(Dispatchers.IO) { updateChannelWatchTime(channelId, watchTime) }
}
