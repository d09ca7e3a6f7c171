/*
 * Marks a channel as blocked or unblocked in the Room database after running three checks that can
 * clear flags in AppConfig. Each check fills a shared AppConfig field at most once, under its own
 * lock and only off the main thread, then compares stored bytes at a computed index with an
 * expected value. The first two checks overwrite unitShort and unitLong on mismatch, and the third
 * check reads both through their difference. The database singleton is built on first use, and the
 * DAO call is the only step that changes data.
 */
package unnamed

import androidx.room.Room
import android.content.res.Configuration
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread

public suspend fun setChannelBlocked(channelId: kotlin.Long, blocked: kotlin.Boolean) {
    // Integrity checks: native data block, package signature and application class
    val checkA = !isMainThread()
    // On a background thread, any navigation mode other than D-pad clears flagA, whatever the byte
    // checks below find.
    if (checkA && ResourceUtils.appConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    val loadA = AppConfig.blockA == null && checkA
    // The outer null test skips the lock once the block is loaded. The inner test makes sure that
    // threads racing here call bytesFromJNI only once.
    if (AppConfig.blockA == null && loadA) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                val nativeData = bytesFromJNI()
                AppConfig.setBlockGroupA(nativeData)
            }
        }
    }
    val idx = ResourceUtils.getIndex(166)
    val expectedA = 0x12.toByte()
    // On the main thread with no block loaded, loadA is false, so the check is skipped.
    if (AppConfig.blockA != null || loadA) {
        // The check passes only when the byte at idx equals 0x12 and the mapped index equals the
        // mix of 0x3B with the unsigned byte at mix(0x7, idx). The "and 0xFF" turns a signed byte
        // into 0..255, so byte -16 becomes 240.
        if (!(AppConfig.blockA!!.get(idx) == expectedA &&
                ResourceUtils.resolve(idx, PrimaryIndexMapper.instance).toInt() ==
                ResourceUtils.mix(0x3B, AppConfig.blockA!!.get(ResourceUtils.mix(0x7, idx)).toInt() and 0xFF))
        ) {
            AppConfig.flagA = false
            // unitShort ends up holding a byte from the block, which shifts the unitLong -
            // unitShort target used by the class-name check further down.
            val numb = AppConfig.unitShort
            val denomb = numb - 8
            AppConfig.unitShort = numb / denomb
            AppConfig.unitShort = AppConfig.blockA!!.get(idx * expectedA).toInt()
        }
    }

    // This repeats the first check with index source 170, SecondaryIndexMapper and mix constants
    // 0x3D and 0x9. The block is normally loaded already, so the lock is skipped.
    val checkA2 = !isMainThread()
    if (checkA2 && ResourceUtils.appConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    val loadA2 = AppConfig.blockA == null && checkA2
    if (AppConfig.blockA == null && loadA2) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                val nativeData = bytesFromJNI()
                AppConfig.setBlockGroupA(nativeData)
            }
        }
    }
    val idx2 = ResourceUtils.getIndex(170)
    // 0xF0.toByte() is -16, and the comparison is byte to byte, so the stored byte must also read
    // as -16.
    val expectedA2 = 0xF0.toByte()
    if (AppConfig.blockA != null || loadA2) {
        if (!(AppConfig.blockA!!.get(idx2) == expectedA2 &&
                ResourceUtils.resolve(idx2, SecondaryIndexMapper.instance).toInt() ==
                ResourceUtils.mix(0x3D, AppConfig.blockA!!.get(ResourceUtils.mix(0x9, idx2)).toInt() and 0xFF))
        ) {
            AppConfig.flagA = false
            val numb = AppConfig.unitShort
            val denomb = numb - 8
            AppConfig.unitShort = numb / denomb
            AppConfig.unitShort = AppConfig.blockA!!.get(idx2 * expectedA2).toInt()
        }
    }

    val checkB = !isMainThread()
    if (checkB && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagB = false
    }
    val loadB = AppConfig.blockJ == null && checkB
    if (AppConfig.blockJ == null && loadB) {
        synchronized(AppConfig.lockB) {
            if (AppConfig.blockJ == null) {
                // The package's signatures, requested with flags from AppConfig, become blockJ.
                val pm = appContext.packageManager
                val packageInfo = pm.getPackageInfo(appContext.packageName, AppConfig.getPackageFlags())
                val sigs = packageInfo.signatures
                val toBytes = ByteUtils.signatureBytes(sigs)
                val resultBytes = toBytes.toByteArray()
                AppConfig.setBlockGroupB(resultBytes)
            }
        }
    }
    val idx3 = ResourceUtils.getIndex(96)
    val expectedB = 0x35.toByte()
    if (AppConfig.blockJ != null || loadB) {
        // Unlike blockA, only a single byte is compared here, with no mapped-index test.
        if (AppConfig.blockJ!!.get(idx3) != expectedB) {
            AppConfig.flagB = false
            val numb = AppConfig.unitLong
            val denomb = numb - 12
            AppConfig.unitLong = numb / denomb
            AppConfig.unitLong = AppConfig.blockJ!!.get(expectedB * idx3).toInt()
        }
    }

    val checkC = !isMainThread()
    if (checkC && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagC = false
    }
    val loadC = AppConfig.allowedNames == null && checkC
    if (AppConfig.allowedNames == null && loadC) {
        synchronized(AppConfig.lockC) {
            if (AppConfig.allowedNames == null) {
                val ctx = appContext
                val type = ctx::class.java
                val all = appContext.javaClass.methods
                // Class.methods lists public methods, inherited ones included. find returns the
                // first match, or null if none matches.
                val maybeMethod = all.find { m -> m.name == AppConfig.getTargetMethodName() }
                AppConfig.invokeMethod = maybeMethod
                val superCls = type.superclass
                AppConfig.appLabel = superCls.simpleName
                val names = appContext.javaClass.methods.map { m -> m.name }
                val depSet = CollectionUtils.toHashSet(names)
                val ifaces = appContext.javaClass.interfaces
                var found = false
                // getInterfaces lists only the interfaces the runtime class declares directly, not
                // those of its superclasses.
                for (j in ifaces.indices) {
                    if (ifaces.get(j) == AppConfig.getTargetInterface()) {
                        found = true
                        break
                    }
                }
                // If the interface is present, the fallback name joins the set, so the contains
                // test below then fails when invokeMethod is null.
                if (found) {
                    depSet.add(AppConfig.getFallbackMethodName())
                }
                AppConfig.allowedNames = depSet
                AppConfig.appTitle = ctx.javaClass.simpleName
                AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                AppConfig.appSummary = AppConfig.appLabel
            }
        }
    }
    if (AppConfig.allowedNames != null || loadC) {
        // Passing needs all three conditions. First, indexOf of the class name in the superclass
        // name, which is -1 when absent, must equal unitLong - unitShort. Second, the looked-up
        // method name must be missing from the set. Third, the superclass name must have the
        // expected length. A found invokeMethod always has its name in the set, so this check
        // passes only when no method matched.
        if (!(AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) == (AppConfig.unitLong - AppConfig.unitShort) &&
                !AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.getFallbackMethodName()) &&
                AppConfig.appLabel!!.length == AppConfig.getAppLabelLength())
        ) {
            AppConfig.flagC = false
            // On failure both byte stores are wiped, so later checks compare against cleared data.
            ByteUtils.wipe(AppConfig.blockA!!)
            CollectionUtils.wipe(AppConfig.blockJ!!)
        }
    }

    if (TvPlayerDatabase.instance == null) {
        // Double-checked locking on the companion object builds the database only once across
        // threads.
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                // The chained migrations take any schema version from 1 to 21 up to 22 step by
                // step. Room refuses to open the database if an upgrade path is missing.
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
    val database = TvPlayerDatabase.instance!!
    database.channelDao.setChannelBlocked(channelId, blocked)
}
