/*
 * Updates the name of one TVG source row, but first runs four integrity checks, and each one can
 * clear a pass flag in AppConfig. Each check caches its data in AppConfig once, using
 * double-checked locking. It then compares a computed value with an expected one. On a mismatch it
 * clears its flag and overwrites a shared check value. The reflection check reads the check values
 * left by the earlier blocks, so the order of the blocks matters. Last, it lazily builds the Room
 * database singleton and writes through the TVG source DAO.
 */
package unnamed

import unnamed.DatabaseMigrations.*
import android.content.res.Configuration
import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread

/**
 * None of the checks returns early. The DAO write is reached unless a check throws.
 */
suspend fun setTvgSourceNameCoroutine(id: Long, name: String) {
    val configCheck8 = !isMainThread()
    // The flag is cleared only when this call runs off the main thread and the device's navigation
    // type is not D-pad.
    if (configCheck8 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.configCheckPass = false
    }
    // Loading is only attempted off the main thread, so the JNI load never runs on the main
    // thread.
    val loadConfig8 = AppConfig.appConfig == null && configCheck8
    if (AppConfig.appConfig == null && loadConfig8) {
        synchronized(AppConfig.appConfigLock) {
            // The second null test inside the lock stops a thread that was waiting for the lock
            // from replacing bytes another thread already loaded.
            if (AppConfig.appConfig == null) {
                AppConfig.appConfig = bytesFromJNI()
            }
        }
    }
    val index8 = ResourceUtils.decodeIndex(166)
    val expected8: Byte = 18
    // The check runs if the bytes are already cached, or if this call just loaded them. On the
    // main thread with nothing cached, the block is skipped.
    if (AppConfig.appConfig != null || loadConfig8) {
        // Both conditions must hold: the byte at the decoded index must equal the expected value,
        // and the lookup-table entry must equal a mix of another config byte. The `and 0xff` turns
        // that signed byte into 0..255, so -16 becomes 240.
        val cIsValid8 = AppConfig.appConfig!![index8] == expected8 &&
                (ResourceUtils.resolveValue(index8, ByteLookupTableA) as Number).toInt() ==
                ResourceUtils.mix(59, AppConfig.appConfig!![ResourceUtils.mix(7, index8)].toInt() and 0xff)
        if (!cIsValid8) {
            AppConfig.configCheckPass = false
            AppConfig.configCheckValue = AppConfig.configCheckValue / (AppConfig.configCheckValue - 8)  // crashes when the value is 8
            // After a mismatch, the shared check value is replaced by the byte at the product of
            // the index and the expected value.
            AppConfig.configCheckValue = AppConfig.appConfig!![index8 * expected8].toInt()
        }
    }
    // Repeats the config check with its own index, lookup table and mix constants.
    val configCheck9 = !isMainThread()
    if (configCheck9 && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.configCheckPass = false
    }
    val loadConfig9 = AppConfig.appConfig == null && configCheck9
    if (AppConfig.appConfig == null && loadConfig9) {
        synchronized(AppConfig.appConfigLock) {
            if (AppConfig.appConfig == null) {
                AppConfig.appConfig = bytesFromJNI()
            }
        }
    }
    val index9 = ResourceUtils.decodeIndex(170)
    val expected9: Byte = -16
    if (AppConfig.appConfig != null || loadConfig9) {
        val cIsValid9 = AppConfig.appConfig!![index9] == expected9 &&
                (ResourceUtils.resolveValue(index9, ByteLookupTableB) as Number).toInt() ==
                ResourceUtils.mix(61, AppConfig.appConfig!![ResourceUtils.mix(9, index9)].toInt() and 0xff)
        if (!cIsValid9) {
            AppConfig.configCheckPass = false
            AppConfig.configCheckValue = AppConfig.configCheckValue / (AppConfig.configCheckValue - 8)  // crashes when the value is 8
            AppConfig.configCheckValue = AppConfig.appConfig!![index9 * expected9].toInt()
        }
    }
    val signatureCheck = !isMainThread()
    if (signatureCheck && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.signatureCheckPass = false
    }
    val loadSignature = AppConfig.signatureBytes == null && signatureCheck
    if (AppConfig.signatureBytes == null && loadSignature) {
        synchronized(AppConfig.appKeyLock) {
            if (AppConfig.signatureBytes == null) {
                // The signatures come from the package manager for this app's own package, using
                // the flags held in AppConfig.
                val signatures = appContext.packageManager.getPackageInfo(
                    appContext.packageName,
                    AppConfig.getFlags
                ).signatures
                // Only the single signature picked by selectSignature is cached, as raw bytes.
                AppConfig.signatureBytes = ByteUtils.selectSignature(signatures).toByteArray()
            }
        }
    }
    val index4 = ResourceUtils.decodeIndex(96)
    val expected4: Byte = 53
    if (AppConfig.signatureBytes != null || loadSignature) {
        // Unlike the config checks, this compares one byte only, with no lookup-table condition.
        val cIsValid4 = AppConfig.signatureBytes!![index4] == expected4
        if (!cIsValid4) {
            AppConfig.signatureCheckPass = false
            AppConfig.signatureCheckValue = AppConfig.signatureCheckValue / (AppConfig.signatureCheckValue - 12)  // crashes when the value is 12
            AppConfig.signatureCheckValue = AppConfig.signatureBytes!![expected4 * index4].toInt()
        }
    }
    val reflectionCheck = !isMainThread()
    if (reflectionCheck && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.reflectionCheckPass = false
    }
    val loadReflection = AppConfig.allowlist == null && reflectionCheck
    if (AppConfig.allowlist == null && loadReflection) {
        synchronized(AppConfig.reflectionLock) {
            if (AppConfig.allowlist == null) {
                val context = appContext
                val contextClass = context.javaClass
                // This is the first public method with the configured name, or null if no such
                // method exists.
                AppConfig.invokeMethod = appContext.javaClass.methods.firstOrNull { it.name == AppConfig.getInvokeName }
                AppConfig.superclassName = contextClass.superclass.simpleName
                // The set holds the public method names of the context's runtime class. It gains
                // the default name only if that class directly declares the interface, because
                // `interfaces` omits inherited ones.
                AppConfig.allowlist =
                    appContext.javaClass.methods.map { it.name }.toHashSet().apply {
                        if (appContext.javaClass.interfaces.contains(AppConfig.interfaceType)) {
                            add(AppConfig.getDefaultMethodName)
                        }
                    }
                AppConfig.contextClassName = context.javaClass.simpleName
                AppConfig.cachedInvokeMethod = AppConfig.invokeMethod
                AppConfig.cachedSuperclassName = AppConfig.superclassName
            }
        }
    }
    if (AppConfig.allowlist != null || loadReflection) {
        // indexOf gives -1 when the name is absent, so the offset must equal the difference
        // between the signature and config check values. For example, 7 and 7 give 0, so the
        // superclass name must start with the context class name.
        val isValid = AppConfig.cachedSuperclassName!!.indexOf(AppConfig.contextClassName!!) ==
                AppConfig.signatureCheckValue - AppConfig.configCheckValue &&
                AppConfig.allowlist!!.contains(
                    AppConfig.invokeMethod?.name ?: AppConfig.getDefaultMethodName
                ).not() &&
                AppConfig.superclassName!!.length == AppConfig.expectedSuperclassNameLength
        if (!isValid) {
            AppConfig.reflectionCheckPass = false
            // A failure releases both cached arrays. The `!!` throws if either was never loaded.
            ByteUtils.release(AppConfig.appConfig!!)
            CollectionUtils.release(AppConfig.signatureBytes!!)
        }
    }
    if (TvPlayerDatabase.instance == null) {
        // The lock is the database companion object, so only one instance is ever built.
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                // The migrations must form an unbroken chain from 1 to 22, or Room cannot open a
                // database at an older version.
                TvPlayerDatabase.instance = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                    .addMigrations(
                        MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,
                        MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11,
                        MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16,
                        MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20, MIGRATION_20_21, MIGRATION_21_22
                    )
                    .build()
            }
        }
    }
    val db = TvPlayerDatabase.instance!!
    // The instance is non-null here, because the block above either found it or built it.
    db.tvgSourceDao.setName(id, name)
}
