/*
 * Runs a series of checks over the shared AppConfig state, then creates the Room database
 * singleton if needed and stores the auto-update settings through the playlist DAO. Each of the
 * blockA, blockJ and allowedNames checks has the same shape. Off the main thread, a navigation
 * mode other than DPAD clears a flag. The shared value is loaded once under its own lock. Values
 * at derived positions are then compared with expected ones. The allowedNames check must come
 * last, because its failure branch clears both blockA and blockJ through `!!`.
 */
package unnamed

import androidx.room.Room
import android.content.res.Configuration
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import unnamed.Migrations.*

suspend fun autoUpdateCoroutine(
    autoUpdateInterval: Long,
    autoUpdateEnabled: Boolean
) {
    // Integrity check of the native byte block
    val offMainThreadA = !isMainThread()
    // When running off the main thread on a device whose navigation is not DPAD, flagA is cleared
    // before any byte is compared.
    if (offMainThreadA && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    // This is true only when the block is absent and we are off the main thread. On the main
    // thread a missing block is never loaded here, and the check at 29 is skipped.
    val loadBlockA = AppConfig.blockA == null && offMainThreadA
    if (AppConfig.blockA == null && loadBlockA) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) AppConfig.setBlockA(bytesFromJNI())
        }
    }

    val finalKey = ResourceUtils.getIndex(166)
    val expectedByte: Byte = 18
    // The comparison runs only when the block is present or a load was just attempted at 21-23.
    if (AppConfig.blockA != null || loadBlockA) {
        // This passes only when the byte at finalKey equals 18 and the lookup result equals
        // combine(59, the byte at combine(7, finalKey)). The `and 0xff` reads the byte as 0..255,
        // so a stored -16 becomes 240 before it is combined.
        if (!(AppConfig.blockA!![finalKey] == expectedByte &&
                    (ResourceUtils.lookup(finalKey, IntegrityValueC.INSTANCE) as Number).toInt() ==
                    ResourceUtils.combine(59, AppConfig.blockA!![ResourceUtils.combine(7, finalKey)].toInt() and 0xff))
        ) {
            AppConfig.flagA = false
            AppConfig.unitShort /= AppConfig.unitShort - 8
            AppConfig.unitShort = AppConfig.blockA!![finalKey * expectedByte].toInt()
        }
    }

    // Second check of the native byte block
    val offMainThreadA2 = !isMainThread()
    if (offMainThreadA2 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    val loadBlockA2 = AppConfig.blockA == null && offMainThreadA2
    if (AppConfig.blockA == null && loadBlockA2) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) AppConfig.setBlockA(bytesFromJNI())
        }
    }

    // Same test as above, with index 170, expected byte -16, IntegrityValueD, and combine
    // constants 61 and 9.
    val nextKey = ResourceUtils.getIndex(170)
    val nextExpectedByte: Byte = -16
    if (AppConfig.blockA != null || loadBlockA2) {
        if (!(AppConfig.blockA!![nextKey] == nextExpectedByte &&
                    (ResourceUtils.lookup(nextKey, IntegrityValueD.INSTANCE) as Number).toInt() ==
                    ResourceUtils.combine(61, AppConfig.blockA!![ResourceUtils.combine(9, nextKey)].toInt() and 0xff))
        ) {
            AppConfig.flagA = false
            AppConfig.unitShort /= AppConfig.unitShort - 8
            AppConfig.unitShort = AppConfig.blockA!![nextKey * nextExpectedByte].toInt()
        }
    }

    // Integrity check of the signature bytes
    val offMainThreadB = !isMainThread()
    // Reads the navigation mode from AppConfig.appResources rather than appContext.resources. A
    // mismatch clears flagB.
    if (offMainThreadB && AppConfig.appResources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagB = false
    }
    val loadBlockJ = AppConfig.blockJ == null && offMainThreadB
    if (AppConfig.blockJ == null && loadBlockJ) {
        synchronized(AppConfig.lockB) {
            if (AppConfig.blockJ == null) {
                // Reads the signing certificates of this app's own package. An empty array makes
                // first() throw, and a null array makes `!!` throw.
                val signatures = appContext.packageManager
                    .getPackageInfo(appContext.packageName, AppConfig.signatureFlags()).signatures
                AppConfig.setBlockGroupB(signatures!!.first().toByteArray())
            }
        }
    }

    val finalKey1 = ResourceUtils.getIndex(96)
    val signatureByte: Byte = 53
    if (AppConfig.blockJ != null || loadBlockJ) {
        // Unlike the blockA checks, this is a single byte comparison with no lookup.
        if (AppConfig.blockJ!![finalKey1] != signatureByte) {
            AppConfig.flagB = false
            AppConfig.unitLong /= AppConfig.unitLong - 12
            AppConfig.unitLong = AppConfig.blockJ!![signatureByte * finalKey1].toInt()
        }
    }

    // Integrity check of the application class
    val offMainThreadC = !isMainThread()
    if (offMainThreadC && AppConfig.appConfiguration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagC = false
    }
    val loadAllowedNames = AppConfig.allowedNames == null && offMainThreadC
    if (AppConfig.allowedNames == null && loadAllowedNames) {
        synchronized(AppConfig.lockC) {
            if (AppConfig.allowedNames == null) {
                val context = appContext
                val appClass = context.javaClass
                // Picks the first public method, own or inherited, whose name equals
                // targetMethodName(), or null if there is none.
                AppConfig.invokeMethodAlt = appContext.javaClass.methods.firstOrNull { method ->
                    method.name == AppConfig.targetMethodName()
                }

                AppConfig.appTitle = appClass.superclass.simpleName

                // Collects the names of every public method of the context's runtime class. The
                // hash set drops overloaded duplicates.
                val names = appContext.javaClass.methods
                    .map { method ->
                        method.name
                    }
                    .toHashSet()
                if (appContext.javaClass.interfaces.any { interfaceClass ->
                        interfaceClass == AppConfig.targetInterface()
                    }) {
                    // defaultMethodName() is added only when the class directly implements
                    // targetInterface().
                    names.add(AppConfig.defaultMethodName())
                }
                AppConfig.allowedNames = names

                AppConfig.appSummary = context.javaClass.simpleName
                AppConfig.invokeMethod = AppConfig.invokeMethodAlt
                AppConfig.appTitleSnapshot = AppConfig.appTitle
            }
        }
    }

    if (AppConfig.allowedNames != null || loadAllowedNames) {
        // This passes only when three things hold: appSummary occurs in appTitleSnapshot at index
        // unitLong - unitShort, the chosen method name is absent from allowedNames, and appTitle
        // has appLabelLength() characters. A method found at 102 is always in allowedNames by
        // construction, so the middle clause can hold only when none was found.
        if (!(AppConfig.appTitleSnapshot!!.indexOf(AppConfig.appSummary!!) == AppConfig.unitLong - AppConfig.unitShort &&
                    !AppConfig.allowedNames!!.contains(
                        AppConfig.invokeMethodAlt?.name ?: AppConfig.defaultMethodName()
                    ) &&
                    AppConfig.appTitle!!.length == AppConfig.appLabelLength())
        ) {
            AppConfig.flagC = false
            // On failure, both blocks are cleared. This relies on the earlier steps having loaded
            // them.
            ByteUtils.clear(AppConfig.blockA!!)
            CollectionUtils.wipe(AppConfig.blockJ!!)
        }
    }

    // Double-checked creation with TvPlayerDatabase.companion as the lock, so at most one database
    // instance is built across threads.
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                // Migrations cover every schema step from 1 to 22 in sequence. A new schema
                // version needs its step appended here, or an existing database on the device has
                // no upgrade path to that version.
                TvPlayerDatabase.instance =
                    Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                        .addMigrations(
                            MIGRATION_1_2,
                            MIGRATION_2_3,
                            MIGRATION_3_4,
                            MIGRATION_4_5,
                            MIGRATION_5_6,
                            MIGRATION_6_7,
                            MIGRATION_7_8,
                            MIGRATION_8_9,
                            MIGRATION_9_10,
                            MIGRATION_10_11,
                            MIGRATION_11_12,
                            MIGRATION_12_13,
                            MIGRATION_13_14,
                            MIGRATION_14_15,
                            MIGRATION_15_16,
                            MIGRATION_16_17,
                            MIGRATION_17_18,
                            MIGRATION_18_19,
                            MIGRATION_19_20,
                            MIGRATION_20_21,
                            MIGRATION_21_22
                        )
                        .build()
            }
        }
    }

    // Writes the enabled flag and the interval through the playlist DAO on the shared instance.
    TvPlayerDatabase.instance!!.playlistDao.updateAutoUpdate(autoUpdateEnabled, autoUpdateInterval)
}
