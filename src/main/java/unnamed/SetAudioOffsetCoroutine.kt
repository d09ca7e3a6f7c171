/*
 * Stores an audio offset for a channel in the Room database after running a series of integrity
 * checks. Each check lazily fills a shared AppConfig field with double-checked locking under its
 * own lock: the native byte block, the signature hash block, or reflection data on the application
 * class. It then compares a value at an index from ResourceUtils.getIndex against an expected one
 * and, on mismatch, clears the matching pass flag. The last check, if it fails, passes both byte
 * blocks to the clear helpers. The database singleton is then built once, also under a lock, and
 * the DAO writes the offset.
 */
package unnamed

import android.content.res.Configuration
import android.support.v4.media.session.MediaSessionCompat
import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f120
import ar.zalvilin.core.util.isMainThread
import java.lang.reflect.Method

suspend fun setAudioOffset(channelId: Long, audioOffset: Int) {
    // Tamper checks against the native key block; a failed check clears its flag and disturbs the shared counters
    if (AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.nativeCheckPassed = false
    }
    // loadA is just blockA == null, so the outer test is a cheap unlocked read, and the re-check
    // inside the lock lets only one thread call bytesFromJNI.
    val loadA = AppConfig.blockA == null
    if (AppConfig.blockA == null && loadA) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.setBlockA(bytesFromJNI())
            }
        }
    }
    val indexA = ResourceUtils.getIndex(47)
    val expectedA: Byte = 0x24
    if (AppConfig.blockA != null || loadA) {
        // Passes only if the byte at indexA matches and f120(indexA) equals what combine builds
        // from 0x54 and a second byte at combine(1, indexA); masking with 0xFF turns a signed byte
        // such as -16 into 240.
        val flagA = AppConfig.blockA!![indexA] == expectedA && f120(indexA) == ResourceUtils.combine(0x54, AppConfig.blockA!![ResourceUtils.combine(1, indexA)].toInt() and 0xFF)
        if (!flagA) {
            AppConfig.nativeCheckPassed = false
            AppConfig.unitShort /= (AppConfig.unitShort - 8)
            AppConfig.unitShort = AppConfig.blockA!![indexA * expectedA].toInt()
        }
    }
    val offMainB = !isMainThread()
    if (offMainB && AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.nativeCheckPassed = false
    }
    // Because loadB needs an off-main thread, a call on the main thread never loads the block
    // here, and the check runs only if blockA was already set.
    val loadB = AppConfig.blockA == null && offMainB
    if (AppConfig.blockA == null && loadB) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.setBlockA(bytesFromJNI())
            }
        }
    }
    val indexB = ResourceUtils.getIndex(166)
    val expectedB: Byte = 0x12
    if (AppConfig.blockA != null || loadB) {
        val flagB2 = AppConfig.blockA!![indexB] == expectedB && ResourceUtils.invokeWith(indexB, CommonUtilsF109Reference.INSTANCE) == ResourceUtils.combine(0x3b, AppConfig.blockA!![ResourceUtils.combine(7, indexB)].toInt() and 0xFF)
        if (!flagB2) {
            AppConfig.nativeCheckPassed = false
            AppConfig.unitShort /= (AppConfig.unitShort - 8)
            AppConfig.unitShort = AppConfig.blockA!![indexB * expectedB].toInt()
        }
    }
    val offMainC = !isMainThread()
    if (offMainC && AppContextHolder.get().resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.nativeCheckPassed = false
    }
    val loadC = AppConfig.blockA == null && offMainC
    if (AppConfig.blockA == null && loadC) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.setBlockA(bytesFromJNI())
            }
        }
    }
    val indexC = ResourceUtils.getIndex(170)
    // 0xf0 becomes -16 as a signed Byte, which is the value a raw block byte with those bits
    // compares equal to.
    val expectedC: Byte = 0xf0.toByte()
    if (AppConfig.blockA != null || loadC) {
        val flagC2 = AppConfig.blockA!![indexC] == expectedC && ResourceUtils.invokeWith(indexC, ByteLookupTableB) == ResourceUtils.combine(0x3d, AppConfig.blockA!![ResourceUtils.combine(9, indexC)].toInt() and 0xFF)
        if (!flagC2) {
            AppConfig.nativeCheckPassed = false
            AppConfig.unitShort /= (AppConfig.unitShort - 8)
            AppConfig.unitShort = AppConfig.blockA!![indexC * expectedC].toInt()
        }
    }
    // Signature check: the signing certificates are hashed into the second block
    val offMainD = !isMainThread()
    if (offMainD && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.signatureCheckPassed = false
    }
    val loadD = AppConfig.blockJ == null && offMainD
    if (AppConfig.blockJ == null && loadD) {
        synchronized(AppConfig.lockB) {
            if (AppConfig.blockJ == null) {
                // The package info is fetched with flags from AppConfig.packageInfoFlags, and the
                // hash of its signatures is stored as a byte array.
                val packageInfo = AppContextHolder.get().packageManager.getPackageInfo(AppContextHolder.get().packageName, AppConfig.packageInfoFlags())
                AppConfig.setBlockGroupB(ByteUtils.hash(packageInfo.signatures).toByteArray())
            }
        }
    }
    val indexD = ResourceUtils.getIndex(96)
    val expectedD: Byte = 0x35
    if (AppConfig.blockJ != null || loadD) {
        // Unlike the first three checks, only this single byte of the hash is compared.
        if (AppConfig.blockJ!![indexD] != expectedD) {
            AppConfig.signatureCheckPassed = false
            AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
            AppConfig.unitLong = AppConfig.blockJ!![expectedD * indexD].toInt()
        }
    }
    // Runtime check on the application class, its superclass, methods and interfaces
    val offMainE = !isMainThread()
    if (offMainE && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.runtimeCheckPassed = false
    }
    val loadE = AppConfig.allowedNames == null && offMainE
    if (AppConfig.allowedNames == null && loadE) {
        synchronized(AppConfig.lockC) {
            if (AppConfig.allowedNames == null) {
                val application = AppContextHolder.get()
                // Class.getMethods lists public methods, including inherited ones, so this picks
                // the first such method named targetMethodName, or null.
                AppConfig.invokeMethod = AppContextHolder.get().javaClass.methods.firstOrNull { method: Method -> method.name == AppConfig.targetMethodName() }
                AppConfig.appLabel = application.javaClass.superclass.simpleName
                // If the class implements the target interface, the fallback name is added, so the lookup below
                // also finds the name it falls back to.
                AppConfig.allowedNames = AppContextHolder.get().javaClass.methods.map { method: Method -> method.name }.toHashSet().apply {
                    if (AppContextHolder.get().javaClass.interfaces.any { it == AppConfig.getTargetInterface() }) {
                        this += AppConfig.fallbackMethodName()
                    }
                }
                AppConfig.appTitle = application.javaClass.simpleName
                AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                // After these copies, appSummary holds the superclass's simple name and appTitle
                // the application class's, which is what the indexOf below compares.
                AppConfig.appSummary = AppConfig.appLabel
            }
        }
    }
    if (AppConfig.allowedNames != null || loadE) {
        // This passes only when appTitle sits at index unitLong - unitShort in appSummary, the
        // looked-up method name is absent from allowedNames, and the superclass name has the expected
        // length.
        val flagE2 = AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) == (AppConfig.unitLong - AppConfig.unitShort) && !AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.fallbackMethodName()) && AppConfig.appLabel!!.length == AppConfig.getAppLabelLength()
        if (!flagE2) {
            AppConfig.runtimeCheckPassed = false
            // Whatever the clear helpers leave in the blocks stays for later calls, because a
            // block is reloaded only while it is null.
            ByteUtils.clear(AppConfig.blockA!!)
            CollectionUtils.clear(AppConfig.blockJ!!)
        }
    }

    // The re-check inside the companion lock ensures concurrent first calls build only one
    // database instance for TvPlayer.db.
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                // Each consecutive step from 1 to 22 is registered, so a file at any older version
                // can be upgraded one step at a time.
                TvPlayerDatabase.instance = Room.databaseBuilder(AppContextHolder.get(), TvPlayerDatabase::class.java, "TvPlayer.db")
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
                    .build() as TvPlayerDatabase
            }
        }
    }

    // This line is reached whether or not the checks passed, unless one of them threw; failed
    // checks only change AppConfig state.
    TvPlayerDatabase.instance!!.channelDao.setAudioOffset(channelId, audioOffset)
}
