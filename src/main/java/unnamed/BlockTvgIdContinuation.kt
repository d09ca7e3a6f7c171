/*
 * Blocks one TVG id for a channel: it first runs the integrity checks, then opens the Room
 * database, then rewrites the channel's stored blocked-id list. The checks share lazily filled
 * caches and flags in AppConfig. Each cache, like the database singleton, is filled under its own
 * lock with a second null test inside. The checks run in a fixed order: two probes of the native
 * block, one of the signature hash, then a reflection test. None of them returns early, so the
 * database write happens whatever the flags end up as.
 */
package unnamed

import android.support.v4.media.session.MediaSessionCompat
import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread

internal suspend fun blockTvgId(channelId: Long, tvgId: String) {
    // Integrity checks on the native byte block, the signing certificate and the application class;
    // a failed check clears the matching flag.
    val r1 = !isMainThread()
    // Value 2 is Configuration.NAVIGATION_DPAD, so a device reporting any other navigation type
    // clears flagA before the block is even read.
    if (r1 && appContext.resources.configuration.navigation != 2) {
        AppConfig.flagA = false
    }
    // The outer null test skips the lock once the block is loaded. The inner test stops a thread
    // that waited on lockA from loading it a second time.
    if (AppConfig.blockA == null && r1) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
    }
    val r2 = ResourceUtils.getIndex(166)
    // The probe passes only when the byte at r2 equals the fixed value and the table lookup for r2
    // agrees with getValue2 applied to a second byte of the block. Anything else clears flagA.
    if ((AppConfig.blockA != null || r1) && !(AppConfig.blockA!![r2] == 0x12.toByte() &&
                (ResourceUtils.lookup(r2, ByteLookupTableA) as Number).toInt() == ResourceUtils.getValue2(
            59,
            AppConfig.blockA!![ResourceUtils.getValue2(7, r2)].toInt() and 0xff
        ))) {
        AppConfig.flagA = false
        AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
        // unitShort is overwritten from the block here, and the flagC test below compares against
        // unitLong - unitShort, so a failed probe also shifts that later result.
        AppConfig.unitShort = AppConfig.blockA!![18 * r2].toInt()
    }
    val r3 = !isMainThread()
    if (r3 && appContext.resources.configuration.navigation != 2) {
        AppConfig.flagA = false
    }
    if (AppConfig.blockA == null && r3) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
    }
    val r4 = ResourceUtils.getIndex(170)
    // This is the same shape as the first probe but uses its own index, expected byte and lookup
    // table, and on failure it writes the same flag and field.
    if ((AppConfig.blockA != null || r3) && !(AppConfig.blockA!![r4] == 0xf0.toByte() &&
                (ResourceUtils.lookup(r4, ByteLookupTableB) as Number).toInt() == ResourceUtils.getValue2(
            61,
            AppConfig.blockA!![ResourceUtils.getValue2(9, r4)].toInt() and 0xff
        ))) {
        AppConfig.flagA = false
        AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
        AppConfig.unitShort = AppConfig.blockA!![-16 * r4].toInt()
    }
    val r5 = !isMainThread()
    if (r5 && AppConfig.resources.configuration.navigation != 2) {
        AppConfig.flagB = false
    }
    // blockB is the hash of the signing signatures returned for this package with
    // appSignatureFlags, kept as raw bytes.
    if (AppConfig.blockB == null && r5) {
        synchronized(AppConfig.lockB) {
            if (AppConfig.blockB == null) {
                AppConfig.blockB = ByteUtils.hash(
                    appContext.packageManager.getPackageInfo(
                        appContext.packageName, AppConfig.appSignatureFlags
                    ).signatures
                ).toByteArray()
            }
        }
    }
    val r6 = ResourceUtils.getIndex(96)
    // Only one byte of the signature hash is compared.
    if ((AppConfig.blockB != null || r5) && AppConfig.blockB!![r6] != 0x35.toByte()) {
        AppConfig.flagB = false
        AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
        AppConfig.unitLong = AppConfig.blockB!![53 * r6].toInt()
    }
    val r7 = !isMainThread()
    if (r7 && AppConfig.configuration.navigation != 2) {
        AppConfig.flagC = false
    }
    // The cache records the application class's public method names, plus blockName when that
    // class implements interfaceClass. It also records the first method named lockName, or null.
    if (AppConfig.allowedNames == null && r7) {
        synchronized(AppConfig.lockC) {
            if (AppConfig.allowedNames == null) {
                val c =
                    appContext.javaClass

                val method = appContext.javaClass.methods.firstOrNull { it.name == AppConfig.lockName }
                AppConfig.invokeMethod = method

                val superClass = c.superclass

                AppConfig.appLabel = superClass.simpleName
                AppConfig.allowedNames =
                    appContext.javaClass.methods.map { it.name }.toHashSet()
                        .apply {
                            if (appContext.javaClass.interfaces.any { it == AppConfig.interfaceClass }) add(
                                AppConfig.blockName
                            )
                        }
                AppConfig.appTitle =
                    c.simpleName
                AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                AppConfig.appSummary = AppConfig.appLabel
            }
        }
    }
    run {
        // If a method named lockName exists, its name is always in allowedNames, so this passes
        // only when none exists and blockName was not added. For a class App extending
        // Application, "Application".indexOf("App") is 0, so unitLong must equal unitShort.
        if ((AppConfig.allowedNames != null || r7) && !(AppConfig.appSummary!!.indexOf(
                AppConfig.appTitle!!
            ) == AppConfig.unitLong - AppConfig.unitShort &&
                    !AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.blockName) && AppConfig.appLabel!!.length == AppConfig.labelLength)) {
            AppConfig.flagC = false
            ByteUtils.wipe(AppConfig.blockA!!)
            CollectionUtils.wipe(AppConfig.blockB!!)
            AppConfig.flagC
        }
    }
    // Locking on the companion makes concurrent first callers share one instance.
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                TvPlayerDatabase.instance = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                    .addMigrations(
                        DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4,
                        DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7,
                        DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9, DatabaseMigrations.MIGRATION_9_10,
                        DatabaseMigrations.MIGRATION_10_11, DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13,
                        DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16,
                        DatabaseMigrations.MIGRATION_16_17, DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19,
                        DatabaseMigrations.MIGRATION_19_20, DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22
                    )
                    .build()
            }
        }
    }
    val database = TvPlayerDatabase.instance!!
    (database.channelDao as ChannelDaoImpl).apply {
        // HashSet drops a duplicate, so blocking an id that is already blocked writes back the
        // same ids. The joined order follows hash order, not the order the ids were added.
        val set = HashSet(MediaSessionCompat.toStringSet(getBlockedTvgIds(channelId))).apply { add(tvgId) }
        setBlockedTvgIds(channelId, set.joinToString(","))
    }
}
