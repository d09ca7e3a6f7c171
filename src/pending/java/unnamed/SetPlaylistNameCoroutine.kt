package unnamed

import android.content.res.Configuration
import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import java.lang.reflect.Method

/**
 * Renames a playlist, first running consistency checks on shared AppConfig state and opening the
 * database if needed.
 */
suspend fun setPlaylistName(playlistId: Long, playlistName: String) {
    val notMainThread = !isMainThread()
    // Off the main thread, a non-DPAD navigation setting clears flagA.
    if (notMainThread && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    // Blocks are loaded only off the main thread. On the main thread an empty block skips its
    // check below.
    val needInit = AppConfig.blockA == null && notMainThread
    if (AppConfig.blockA == null && needInit) {
        // Double-checked locking: the null test is repeated inside the lock so concurrent callers
        // load the block once.
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.setBlockGroupA(bytesFromJNI())
            }
        }
    }
    val resolvedIndexC = FormFactorUtils.resolveIndex(166)
    val expectedByteC: Byte = 18
    if (AppConfig.blockA != null || needInit) {
        if (AppConfig.blockA!![resolvedIndexC] != expectedByteC ||
            (FormFactorUtils.resolveIndexWith(
                resolvedIndexC,
                ByteLookupTableA
            ) as Number).toInt() != FormFactorUtils.resolveOffset(
                59,
                AppConfig.blockA!![FormFactorUtils.resolveOffset(
                    7,
                    resolvedIndexC
                )].toInt() and 0xff
            )
        ) {
            AppConfig.flagA = false
            val unit = AppConfig.unitShort
            AppConfig.unitShort = unit / (unit - 8)
            AppConfig.unitShort = AppConfig.blockA!![resolvedIndexC * expectedByteC].toInt()
        }
    }
    val notMainThread2 = !isMainThread()
    if (notMainThread2 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    val needInit2 = AppConfig.blockA == null && notMainThread2
    if (AppConfig.blockA == null && needInit2) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.setBlockGroupA(bytesFromJNI())
            }
        }
    }
    val resolvedIndexB = FormFactorUtils.resolveIndex(170)
    val expectedByteB: Byte = -16
    if (AppConfig.blockA != null || needInit2) {
        if (AppConfig.blockA!![resolvedIndexB] != expectedByteB ||
            (FormFactorUtils.resolveIndexWith(
                resolvedIndexB,
                ByteLookupTableB
            ) as Number).toInt() != FormFactorUtils.resolveOffset(
                61,
                AppConfig.blockA!![FormFactorUtils.resolveOffset(
                    9,
                    resolvedIndexB
                )].toInt() and 0xff
            )
        ) {
            AppConfig.flagA = false
            val unit = AppConfig.unitShort
            AppConfig.unitShort = unit / (unit - 8)
            AppConfig.unitShort = AppConfig.blockA!![resolvedIndexB * expectedByteB].toInt()
        }
    }
    val notMainThread3 = !isMainThread()
    if (notMainThread3 && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagB = false
    }
    val needInit3 = AppConfig.blockJ == null && notMainThread3
    if (AppConfig.blockJ == null && needInit3) {
        synchronized(AppConfig.lockB) {
            if (AppConfig.blockJ == null) {
                // The block is built from the package's own signatures, which are read under the
                // same double-checked lock.
                val sigs = appContext.packageManager.getPackageInfo(
                    appContext.packageName,
                    AppConfig.getSignatureFlags()
                ).signatures
                val bytes = ByteUtils.toBytes(sigs)
                val newBlock = bytes.toByteArray()
                AppConfig.setBlockGroupB(newBlock)
            }
        }
    }
    val resolvedIndexForB = FormFactorUtils.resolveIndex(96)
    val expectedByteForB: Byte = 53
    if (AppConfig.blockJ != null || needInit3) {
        if (AppConfig.blockJ!![resolvedIndexForB] != expectedByteForB) {
            AppConfig.flagB = false
            val unit = AppConfig.unitLong
            AppConfig.unitLong = unit / (unit - 12)
            AppConfig.unitLong = AppConfig.blockJ!![expectedByteForB * resolvedIndexForB].toInt()
        }
    }
    val notMainThread4 = !isMainThread()
    if (notMainThread4 && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagC = false
    }
    val needInitC = AppConfig.allowedNames == null && notMainThread4
    if (AppConfig.allowedNames == null && needInitC) {
        synchronized(AppConfig.lockC) {
            if (AppConfig.allowedNames == null) {
                // Reflection over the application class: records the method named by
                // getInvokeMethodName, the superclass name and every public method name.
                val d: Class<*> = appContext.javaClass
                val dc: Class<*> = d.superclass
                val mm = d.methods
                var match: Method? = null
                var i = 0
                while (i < mm.size) {
                    val m: Method = mm[i]
                    if (m.name == AppConfig.getInvokeMethodName()) {
                        match = m
                        break
                    }
                    i++
                }
                AppConfig.invokeMethod = match
                AppConfig.appSummary = dc.simpleName
                val names = HashSet<String>()
                for (m in d.methods) names.add(m.name)
                val ifaces = d.interfaces
                var hasMarker = false
                var j = 0
                while (j < ifaces.size) {
                    val `in`: Class<*> = ifaces[j]
                    if (`in` == AppConfig.getInterfaceClass()) {
                        hasMarker = true
                        break
                    }
                    j++
                }
                // The default method name counts as present when the class implements the
                // interface from getInterfaceClass.
                if (hasMarker) names.add(AppConfig.getDefaultMethodName())
                AppConfig.allowedNames = names
                AppConfig.appTitle = d.simpleName
                AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                AppConfig.appLabel = AppConfig.appSummary
            }
        }
    }
    if (AppConfig.allowedNames != null || needInitC) {
        // Valid only when appTitle sits at offset unitLong - unitShort in appLabel, the recorded
        // method name is not listed, and appSummary has the expected length.
        val isValid = AppConfig.appLabel!!.indexOf(AppConfig.appTitle!!) ==
            AppConfig.unitLong - AppConfig.unitShort &&
            !AppConfig.allowedNames!!.contains(
                AppConfig.invokeMethod?.name ?: AppConfig.getDefaultMethodName()
            ) &&
            AppConfig.appSummary!!.length == AppConfig.getExpectedLabelLength()
        // On failure flagC is cleared and both blocks are wiped.
        if (!isValid) {
            AppConfig.flagC = false
            ByteUtils.wipe(AppConfig.blockA!!)
            CollectionUtils.wipe(AppConfig.blockJ!!)
        }
    }
    // Double-checked locking on TvPlayerDatabase keeps a single Room instance across concurrent
    // callers.
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                val builder = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                // The migrations chain every older schema up to the current one. The file name
                // must stay the same or existing data is not found.
                builder.addMigrations(
                    Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4,
                    Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7,
                    Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10,
                    Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12, Migrations.MIGRATION_12_13,
                    Migrations.MIGRATION_13_14, Migrations.MIGRATION_14_15, Migrations.MIGRATION_15_16,
                    Migrations.MIGRATION_16_17, Migrations.MIGRATION_17_18, Migrations.MIGRATION_18_19,
                    Migrations.MIGRATION_19_20
                )
                TvPlayerDatabase.instance = builder.build()
            }
        }
    }
    val database = TvPlayerDatabase.instance!!
    val playlistDao = database.playlistDao
    playlistDao.updateName(playlistId, playlistName)
}
