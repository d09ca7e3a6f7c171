/*
 * Gates a single database write behind four checks that compare cached values against expected
 * ones. Each check fills a cache in AppConfig once under its own lock, using bytes from the native
 * library, a hash of the app's signatures, or reflection on the application context's class. It
 * then compares a byte or a name derived from that cache, and a mismatch clears one of AppConfig's
 * flags. The fourth check clears both byte caches when it fails. The checks run in a fixed order
 * before the lazily built Room database receives the write.
 */
package unnamed

import androidx.room.Room
import android.content.res.Configuration
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import java.lang.reflect.Method

/**
 * The only lasting result is the DAO write at the end, and a null enabled is passed to
 * setAmlogicFixEnabled unchanged.
 */
internal suspend fun setAmlogicFixEnabledCoroutine(rowId: Long, enabled: Boolean?) {
    // Checks the bytes returned by the native library
    val first = !isMainThread()
    // A non-DPAD navigation value clears flagA on its own, whatever the byte comparison finds.
    if (first && ResourceUtils.getString("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    val needFirst = AppConfig.blockA == null && first
    // The check is repeated inside the lock so that only one thread ever calls bytesFromJNI.
    if (AppConfig.blockA == null && needFirst) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
    }
    // This index must lie inside blockA, or the read below throws.
    val index1 = ResourceUtils.getInt(166)
    val expected1: Byte = 18
    run {
        if (AppConfig.blockA != null || needFirst) {
            // Passes only when the byte equals 18 and the decoded table value equals the mixed
            // value of a second byte. That second byte is masked with 0xFF to range 0..255, so -16
            // becomes 240.
            if (AppConfig.blockA!![index1] != expected1 || (ResourceUtils.decode(index1, ByteLookupTableA) as Number).toInt() != ResourceUtils.mix(59, AppConfig.blockA!![ResourceUtils.mix(7, index1).toInt()].toInt() and 0xFF)) {
                AppConfig.flagA = false
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                AppConfig.unitShort = AppConfig.blockA!![index1 * expected1].toInt()
            }
        }
    }
    // A second pass with other constants and tables. blockA is normally cached by now, so the
    // native call is not repeated.
    val second = !isMainThread()
    if (second && ResourceUtils.getString("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    val needSecond = AppConfig.blockA == null && second
    if (AppConfig.blockA == null && needSecond) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
    }
    val index2 = ResourceUtils.getInt(170)
    val expected2: Byte = -16
    run {
        if (AppConfig.blockA != null || needSecond) {
            if (AppConfig.blockA!![index2] != expected2 || (ResourceUtils.decode(index2, ByteLookupTableB) as Number).toInt() != ResourceUtils.mix(61, AppConfig.blockA!![ResourceUtils.mix(9, index2).toInt()].toInt() and 0xFF)) {
                AppConfig.flagA = false
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                AppConfig.unitShort = AppConfig.blockA!![index2 * expected2].toInt()
            }
        }
    }
    // Checks the bytes of the app's signature
    val third = !isMainThread()
    if (third && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagB = false
    }
    val needThird = AppConfig.blockJ == null && third
    if (AppConfig.blockJ == null && needThird) {
        // lockB is separate from lockA, so the signature cache and the native-byte cache fill
        // independently.
        synchronized(AppConfig.lockB) {
            if (AppConfig.blockJ == null) {
                val signatures = AppContextHolder.get().packageManager.getPackageInfo(AppContextHolder.get().packageName, AppConfig.flagsValue).signatures
                AppConfig.blockJ = ByteUtils.hash(signatures).toByteArray()
            }
        }
    }
    val index3 = ResourceUtils.getInt(96)
    val expected3: Byte = 53
    if (AppConfig.blockJ != null || needThird) {
        // Unlike the blockA checks, this one compares a single byte, with no lookup table.
        if (AppConfig.blockJ!![index3] != expected3) {
            AppConfig.flagB = false
            AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
            AppConfig.unitLong = AppConfig.blockJ!![expected3 * index3].toInt()
        }
    }
    // Checks the class of the application context
    val fourth = !isMainThread()
    if (fourth && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagC = false
    }
    val needFourth = AppConfig.allowedNames == null && fourth
    if (AppConfig.allowedNames == null && needFourth) {
        synchronized(AppConfig.lockC) {
            if (AppConfig.allowedNames == null) {
                val context = AppContextHolder.get()
                val c = context.javaClass
                // getMethods lists public methods, including inherited ones. The scan keeps the
                // first one whose name matches.
                val methods = AppContextHolder.get().javaClass.methods
                var method: Method? = null
                for (i in 0..methods.size - 1) {
                    val m = methods[i]
                    if (m.name == AppConfig.targetMethodName()) {
                        method = m
                        break
                    }
                }
                AppConfig.foundMethod = method
                AppConfig.superclassName = c.superclass.simpleName
                val names = AppContextHolder.get().javaClass.methods.map { it.name }
                        .toHashSet()
                // getInterfaces lists only interfaces the class declares directly, not those of
                // its superclasses.
                if (AppContextHolder.get().javaClass.interfaces.any { it == AppConfig.getTargetInterface() }) {
                    names.add(AppConfig.extraMethodName())
                }
                AppConfig.allowedNames = names
                AppConfig.className = context.javaClass.simpleName
                // The cached copies are written last, so they match the values found in this same
                // pass.
                AppConfig.cachedMethod = AppConfig.foundMethod
                AppConfig.cachedSuperclassName = AppConfig.superclassName
            }
        }
    }
    run {
        if (AppConfig.allowedNames != null || needFourth) {
            // Passes only if all three hold. The indexOf result must equal unitLong - unitShort,
            // which earlier failures may have changed. The name set must lack the found method's
            // name, or extraMethodName if none was found. The superclass name length must equal
            // getInvokeLength.
            if (AppConfig.cachedSuperclassName!!.indexOf(AppConfig.className!!, ignoreCase = false) == AppConfig.unitLong - AppConfig.unitShort && !AppConfig.allowedNames!!.contains(AppConfig.foundMethod?.name ?: AppConfig.extraMethodName()) && AppConfig.superclassName!!.length == AppConfig.getInvokeLength()) {
                return@run
            }
            AppConfig.flagC = false
            // Both caches must already be filled here, since the !! assertions throw on null.
            ByteUtils.clear(AppConfig.blockA!!)
            CollectionUtils.clear(AppConfig.blockJ!!)
        }
    }
    if (TvPlayerDatabase.instance == null) {
        // The same double-checked pattern, on the companion object, builds the database once.
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                // Each migration covers one version step. A database at any version from 1 to 21
                // is upgraded along the chain.
                TvPlayerDatabase.instance = Room.databaseBuilder(AppContextHolder.get(), TvPlayerDatabase::class.java, "TvPlayer.db").addMigrations(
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
                    ).build()
            }
        }
    }
    // Runs after every check, whatever the checks left in the flags.
    TvPlayerDatabase.instance!!.channelDao.setAmlogicFixEnabled(rowId, enabled)
}
