/*
 * Stores a playlist's user catchup type in the Room database after four checks against AppConfig
 * state. Each check runs only off the main thread. It clears a flag when the device's navigation
 * is not D-pad, loads its data once under a dedicated lock if that data is missing, then compares
 * selected bytes with expected values and clears flagA, flagB or flagC on a mismatch. The loaded
 * data lives in AppConfig, so whichever caller loads it first fills it for later checks and for
 * AmlogicFixFragment. The database write comes last and does not depend on the checks' results.
 */
package unnamed

import android.content.res.Configuration
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread

suspend fun setUserCatchupType(playlistId: Long, catchupType: CatchupType?) {
    // Integrity check of the native data block
    val nativeCheckEnabled = !isMainThread()
    if (nativeCheckEnabled && AppContextHolder.appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    val loadNative = AppConfig.blockA == null && nativeCheckEnabled
    // Double-checked loading: the outer test avoids taking the lock, and the inner one stops a
    // thread that waited on the lock from loading a second time.
    if (AppConfig.blockA == null && loadNative) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                val bytes = bytesFromJNI()
                AppConfig.initBlockA(bytes)
            }
        }
    }
    // The compared position comes from resolveIndex, and the companion byte sits at shift(7,
    // nativeIndex).
    val nativeIndex = ResourceUtils.resolveIndex(166)
    val nativeExpected: Byte = 18
    if (AppConfig.blockA != null || loadNative) {
        if (AppConfig.blockA!![nativeIndex] != nativeExpected ||
            (ResourceUtils.applyDecoder(nativeIndex, PrimaryIndexMapper.instance) as Number).toInt() !=
            ResourceUtils.shift(59, AppConfig.blockA!![ResourceUtils.shift(7, nativeIndex)].toInt() and 0xff)
        ) {
            AppConfig.flagA = false
            val unit = AppConfig.unitShort
            // Integer division, so it throws ArithmeticException when unitShort is 8.
            AppConfig.unitShort = unit / (unit - 8)
            AppConfig.unitShort = AppConfig.blockA!![nativeIndex * nativeExpected].toInt()
        }
    }

    // Second check of the native data block
    val secondCheckEnabled = !isMainThread()
    if (secondCheckEnabled && AppContextHolder.appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    val loadSecond = AppConfig.blockA == null && secondCheckEnabled
    if (AppConfig.blockA == null && loadSecond) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                val bytes = bytesFromJNI()
                AppConfig.initBlockA(bytes)
            }
        }
    }
    // Follows the same pattern as the first check, with a different index, expected byte, decoder
    // table and shift amounts.
    val secondIndex = ResourceUtils.resolveIndex(170)
    val secondExpected: Byte = -16
    if (AppConfig.blockA != null || loadSecond) {
        if (AppConfig.blockA!![secondIndex] != secondExpected ||
            (ResourceUtils.applyDecoder(secondIndex, ByteLookupTableB) as Number).toInt() !=
            ResourceUtils.shift(61, AppConfig.blockA!![ResourceUtils.shift(9, secondIndex)].toInt() and 0xff)
        ) {
            AppConfig.flagA = false
            val unit = AppConfig.unitShort
            AppConfig.unitShort = unit / (unit - 8)
            AppConfig.unitShort = AppConfig.blockA!![secondIndex * secondExpected].toInt()
        }
    }

    // Check of the app signature
    val signatureCheckEnabled = !isMainThread()
    if (signatureCheckEnabled && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagB = false
    }
    val loadSignature = AppConfig.blockJ == null && signatureCheckEnabled
    if (AppConfig.blockJ == null && loadSignature) {
        // The signature data uses its own lock, lockB, so it can load while another thread holds
        // lockA.
        synchronized(AppConfig.lockB) {
            if (AppConfig.blockJ == null) {
                val signatures = AppContextHolder.appContext
                    .packageManager
                    .getPackageInfo(
                        AppContextHolder.appContext
                            .packageName,
                        AppConfig.packageInfoFlags()
                    )
                    .signatures
                // SignatureHasher.select picks from the package's signatures, and the bytes of its
                // result become blockJ.
                val bytes = SignatureHasher.select(signatures).toByteArray()
                AppConfig.setBlockGroupB(bytes)
            }
        }
    }
    val signatureIndex = ResourceUtils.resolveIndex(96)
    val signatureExpected: Byte = 53
    if (AppConfig.blockJ != null || loadSignature) {
        if (AppConfig.blockJ!![signatureIndex] != signatureExpected) {
            AppConfig.flagB = false
            val unit = AppConfig.unitLong
            // Integer division, so it throws ArithmeticException when unitLong is 12.
            AppConfig.unitLong = unit / (unit - 12)
            AppConfig.unitLong = AppConfig.blockJ!![signatureExpected * signatureIndex].toInt()
        }
    }

    // Check of the application class
    val classCheckEnabled = !isMainThread()
    if (classCheckEnabled && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagC = false
    }
    val loadClassInfo = AppConfig.allowedNames == null && classCheckEnabled
    if (AppConfig.allowedNames == null && loadClassInfo) {
        synchronized(AppConfig.lockC) {
            if (AppConfig.allowedNames == null) {

                val appContext = AppContextHolder.appContext
                val appClass = appContext::class.java
                val method =
                    AppContextHolder.appContext::class.java.methods.firstOrNull {
                        it.name == AppConfig.checkedMethodName()
                    }
                // This is null when the application class has no public method with the checked
                // name.
                AppConfig.invokeMethod = method
                // super class
                AppConfig.appLabel = appClass.superclass.simpleName
                // class methods
                AppContextHolder.appContext::class.java.methods.map { it.name }
                    .toHashSet().also { set ->
                        AppContextHolder.appContext::class.java.interfaces.any { it == AppConfig.checkedInterface() }.also {
                            if (it) {
                                set.add(AppConfig.interfaceMethodName())
                            }
                        }
                        AppConfig.allowedNames = set
                        AppConfig.appTitle = appContext.javaClass.simpleName
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                        AppConfig.appSummary = AppConfig.appLabel
                    }

            }
        }
    }

    if (AppConfig.allowedNames != null || loadClassInfo) {
        // appSummary holds the superclass's simple name and appTitle the application class's
        // simple name. The first test therefore compares where the class name occurs in its
        // superclass name (-1 if absent) with unitLong minus unitShort.
        val passed = AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) == AppConfig.unitLong - AppConfig.unitShort &&
                !AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.interfaceMethodName()) &&
                AppConfig.appLabel!!.length == AppConfig.expectedLabelLength()
        if (!passed) {
            AppConfig.flagC = false
            SignatureHasher.consumeBytes(AppConfig.blockA!!)
            CollectionUtils.consumeBytes(AppConfig.blockJ!!)
        }
    }

    // Runs whether or not the checks passed; only the flags record their outcome.
    val database = TvPlayerDatabase.getInstance(AppContextHolder.appContext)
    database.playlistDao.setUserCatchupType(playlistId, catchupType)
}
