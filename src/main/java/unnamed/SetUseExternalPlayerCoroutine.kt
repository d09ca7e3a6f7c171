/*
 * Stores a channel's external-player setting in the Room database, but first runs a fixed chain of
 * integrity checks. Each check fills a shared AppConfig field once, using double-checked locking
 * under its own lock, then compares bytes or reflected names with expected values and clears an
 * AppConfig flag when they differ. The order is: the native byte block (checked twice), the
 * signing-certificate hash, then the application context class. The last check reads unitLong and
 * unitShort, which the earlier failure branches may have changed. The database singleton is built
 * only after these checks.
 */
package unnamed

import android.content.res.Configuration
import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import java.util.HashSet

/**
 * A null useExternalPlayer is passed unchanged to the DAO.
 */
suspend fun setUseExternalPlayerCoroutine(channelId: Long, useExternalPlayer: Boolean?) {
    // Checks the byte block loaded from the native library
    val offMainA = !isMainThread()
    // flagA is cleared only when this runs off the main thread and the device's navigation type is
    // not D-pad; on a D-pad device the flag is left as it is.
    if (offMainA && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    // loadA is true only off the main thread while the block is still null, so a call on the main
    // thread never loads the block here.
    val loadA = AppConfig.blockA == null && offMainA
    if (AppConfig.blockA == null && loadA) {
        synchronized(AppConfig.lockA) {
            // The second null check inside the lock keeps concurrent callers from each calling
            // bytesFromJNI.
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
    }
    val indexA = ResourceUtils.position(166)
    // If blockA is still null and loadA is false, the first clause is false and the byte
    // comparison is skipped. Otherwise both the byte at indexA and a value derived from another
    // position must match.
    if ((AppConfig.blockA != null || loadA) && (AppConfig.blockA!![indexA] != 18.toByte() || ResourceUtils.transform(indexA,
            ByteLookupTableA
        ).toInt() != ResourceUtils.combine(59, AppConfig.blockA!![ResourceUtils.combine(7, indexA)].toInt() and 0xFF))) {
        AppConfig.flagA = false
        AppConfig.unitShort /= AppConfig.unitShort - 8
        AppConfig.unitShort = AppConfig.blockA!![indexA * 18.toByte()].toInt()
    }
    val offMainB = !isMainThread()
    if (offMainB && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    val loadB = AppConfig.blockA == null && offMainB
    if (AppConfig.blockA == null && loadB) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
    }
    // The same check runs again with a different position, table and expected values; the block
    // loaded above is reused, so this load step normally finds it already set.
    val indexB = ResourceUtils.position(170)
    if ((AppConfig.blockA != null || loadB) && (AppConfig.blockA!![indexB] != (-16).toByte() || ResourceUtils.transform(indexB,
            ByteLookupTableB
        ).toInt() != ResourceUtils.combine(61, AppConfig.blockA!![ResourceUtils.combine(9, indexB)].toInt() and 0xFF))) {
        AppConfig.flagA = false
        AppConfig.unitShort /= AppConfig.unitShort - 8
        AppConfig.unitShort = AppConfig.blockA!![indexB * (-16).toByte()].toInt()
    }
    // Checks the hash of the signing certificates
    val offMainC = !isMainThread()
    if (offMainC && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagB = false
    }
    val loadC = AppConfig.blockJ == null && offMainC
    if (AppConfig.blockJ == null && loadC) {
        synchronized(AppConfig.lockB) {
            if (AppConfig.blockJ == null) {
                // The signatures!! call throws a NullPointerException if the package info returns
                // no signatures.
                AppConfig.blockJ = ByteUtils.hash(
                    appContext.packageManager.getPackageInfo(appContext.packageName, AppConfig.allowedNamesFlags).signatures!!
                ).toByteArray()
            }
        }
    }
    val indexC = ResourceUtils.position(96)
    // Only one byte of the hash, at indexC, is compared.
    if ((AppConfig.blockJ != null || loadC) && AppConfig.blockJ!![indexC] != 53.toByte()) {
        AppConfig.flagB = false
        AppConfig.unitLong /= AppConfig.unitLong - 12
        AppConfig.unitLong = AppConfig.blockJ!![53.toByte() * indexC].toInt()
    }
    // Checks the class of the application context
    val offMainD = !isMainThread()
    if (offMainD && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagC = false
    }
    val loadD = AppConfig.allowedNames == null && offMainD
    if (AppConfig.allowedNames == null && loadD) {
        synchronized(AppConfig.lockC) {
            if (AppConfig.allowedNames == null) {
                // Reflection on the context's runtime class records four things: the first public
                // method named allowedNamesMethodName (or null), the superclass simple name, the
                // class simple name, and the set of public method names. The set also gets
                // allowedNamesDefaultName when the class implements allowedNamesClass.
                appContext::class.java
                    .also {
                        AppConfig.invokeMethod = appContext::class.java.methods
                            .find { it.name == AppConfig.allowedNamesMethodName }
                        AppConfig.appLabel = it.superclass.simpleName
                        AppConfig.allowedNames =
                            appContext::class.java.methods.map { it.name }.toCollection(HashSet()).also {
                                if (appContext::class.java.interfaces.any { it == AppConfig.allowedNamesClass }) {
                                    it.add(AppConfig.allowedNamesDefaultName)
                                }
                            }
                        AppConfig.appTitle = it.simpleName
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                        AppConfig.appSummary = AppConfig.appLabel
                    }
            }
        }
    }
    // The check fails in three cases: appTitle's index in appSummary differs from unitLong minus
    // unitShort, the name set contains the recorded method name (or the default name when none was
    // found), or the label length is not the expected length.
    if ((AppConfig.allowedNames != null || loadD) && (AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) != AppConfig.unitLong - AppConfig.unitShort || AppConfig.allowedNames!!
            .contains(
                AppConfig.invokeMethod?.name
                ?: AppConfig.allowedNamesDefaultName
            ) || AppConfig.appLabel!!.length != AppConfig.allowedNamesAppLabelLength)) {
        AppConfig.flagC = false
        // Both fields keep their references, so later calls skip reloading and check whatever
        // content these calls leave behind.
        ByteUtils.clear(AppConfig.blockA!!)
        CollectionUtils.wipe(AppConfig.blockJ!!)
    }
    // Creates the database on first use
    if (TvPlayerDatabase.instance == null) {
        // Double-checked locking on the companion makes sure only one database instance is built.
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                // The migrations cover each step from version 1 to 22, so Room can upgrade an
                // older database file one version at a time.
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
    TvPlayerDatabase.instance!!.channelDao.setUseExternalPlayer(channelId, useExternalPlayer)
}
