/*
 * Deletes the TVG binding for a channel after running the same integrity sequence as the blocking
 * path. That sequence fills the native block, signature hash and reflection caches in AppConfig on
 * first use off the main thread. Each cache is guarded by its own lock and a repeated null test.
 * The cleared flags are only recorded. The deletion runs afterwards in every case, through the
 * lazily built Room singleton.
 */
package unnamed

import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread

internal suspend fun deleteBinding(channelId: Long) {
    // Integrity checks on the native byte block, the signing certificate and the application class;
    // a failed check clears the matching flag.
    val r1 = !isMainThread()
    if (r1 && appContext.resources.configuration.navigation != 2) {
        AppConfig.flagA = false
    }
    if (AppConfig.blockA == null && r1) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
    }
    val r2 = ResourceUtils.getIndex(166)
    // Index 166 is first mapped through getIndex. The check then needs both a fixed byte match and
    // agreement between the lookup table and getValue2 to leave flagA set.
    if ((AppConfig.blockA != null || r1) && !(AppConfig.blockA!![r2] == 0x12.toByte() &&
                (ResourceUtils.lookup(r2, ByteLookupTableA) as Number).toInt() == ResourceUtils.getValue2(
            59,
            AppConfig.blockA!![ResourceUtils.getValue2(7, r2)].toInt() and 0xff
        ))) {
        AppConfig.flagA = false
        AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
        AppConfig.unitShort = AppConfig.blockA!![18 * r2].toInt()
    }
    val r3 = !isMainThread()
    if (r3 && appContext.resources.configuration.navigation != 2) {
        AppConfig.flagA = false
    }
    // Once blockA is loaded, this second fill is skipped and only the thread and navigation tests
    // repeat.
    if (AppConfig.blockA == null && r3) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
    }
    val r4 = ResourceUtils.getIndex(170)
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
    // This test reads configuration through AppConfig.resources, not appContext, and it clears
    // flagB rather than flagA.
    if (r5 && AppConfig.resources.configuration.navigation != 2) {
        AppConfig.flagB = false
    }
    if (AppConfig.blockB == null && r5) {
        synchronized(AppConfig.lockB) {
            if (AppConfig.blockB == null) {
                // The signature hash is computed only once per process. Later calls reuse blockB.
                AppConfig.blockB = ByteUtils.hash(
                    appContext.packageManager.getPackageInfo(
                        appContext.packageName, AppConfig.appSignatureFlags
                    ).signatures
                ).toByteArray()
            }
        }
    }
    val r6 = ResourceUtils.getIndex(96)
    if ((AppConfig.blockB != null || r5) && AppConfig.blockB!![r6] != 0x35.toByte()) {
        AppConfig.flagB = false
        // The last assignment replaces unitLong with a byte of blockB, which feeds the flagC
        // comparison below.
        AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
        AppConfig.unitLong = AppConfig.blockB!![53 * r6].toInt()
    }
    val r7 = !isMainThread()
    if (r7 && AppConfig.configuration.navigation != 2) {
        AppConfig.flagC = false
    }
    if (AppConfig.allowedNames == null && r7) {
        synchronized(AppConfig.lockC) {
            if (AppConfig.allowedNames == null) {
                val c =
                    appContext.javaClass

                val method = appContext.javaClass.methods.firstOrNull { it.name == AppConfig.lockName }
                AppConfig.invokeMethod = method

                val superClass = c.superclass

                // appLabel and appSummary both hold the superclass's simple name, while appTitle
                // holds the class's own name.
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
        // Failure needs only one of three tests to miss: the name position, the absent method
        // name, or the superclass name length. It clears flagC and hands both blocks to the wipe
        // helpers.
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
    // The same database singleton is shared with the blocking path, so whichever runs first builds
    // it.
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                // Migrations 1 to 22 must all stay listed, because Room fails to open a database
                // whose old schema has no migration path. Keep the file name, or existing data
                // stays in the old file.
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
    // The delete is keyed by channel id alone.
    database.tvgBindingDao.deleteByChannelId(channelId)
}
