/*
 * Stores a playlist's position through the Room database's playlist DAO, after four guarded blocks
 * that lazily fill shared AppConfig state and test it against expected values. Blocks A and B load
 * blockA from bytesFromJNI and test a byte plus a checksum at resolved indices, block C fills
 * blockJ from a hash of the package signatures, and block D reads the application class through
 * reflection. Each lazy fill uses a null recheck inside a lock, so only one thread sets the shared
 * value. Failures clear flags in AppConfig and change unit values or wipe the blocks before the
 * database write runs.
 */
package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread

suspend fun setPlaylistPositionSuspend(playlistId: Long, position: Int) {
    /* ---- internal A ---- */
    run {
        // This is true off the main thread; on the main thread with blockA still null, __lazyA is
        // false and the whole check below is skipped.
        val __mainA = !isMainThread()
        if (__mainA && ResourceUtils.resourceConfig("appContext.resources").navigation != 2)
            AppConfig.flagA = false
        val __lazyA = AppConfig.blockA == null && __mainA
        if (AppConfig.blockA == null && __lazyA)
            synchronized(AppConfig.lockA) {
                // The recheck inside the lock stops a second thread from replacing blockA once
                // another thread has set it.
                if (AppConfig.blockA == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        /* a failed check divides by (unitShort - 8) and then reads blockA at idx * 18 */
        val __idxA = ResourceUtils.resolveIndex(166)
        // With ||, the checksum comparison runs only when the byte at __idxA equals 18; a
        // different byte fails at once.
        if ((AppConfig.blockA != null || __lazyA) &&
            (AppConfig.blockA!![__idxA] != 18.toByte()
                || ResourceUtils.resolveValue(
                    __idxA,
                    FirstNativeChecksum
                ) != ResourceUtils.offsetOf(59, AppConfig.blockA!![ResourceUtils.offsetOf(7, __idxA)].toInt() and 0xFF))
        ) {
            AppConfig.flagA = false
            AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
            AppConfig.unitShort = AppConfig.blockA!![__idxA * 18].toInt()
        }
    }
    /* ---- internal B ---- */
    run {
        // Same pattern as block A with index 170, expected byte -16 and SecondNativeChecksum; it
        // shares lockA, blockA and flagA, so whichever block loads blockA first serves both.
        val __mainB = !isMainThread()
        if (__mainB && ResourceUtils.resourceConfig("appContext.resources").navigation != 2)
            AppConfig.flagA = false
        val __lazyB = AppConfig.blockA == null && __mainB
        if (AppConfig.blockA == null && __lazyB)
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        /* a failed check divides by (unitShort - 8) and then reads blockA at idx * -16 */
        val __idxB = ResourceUtils.resolveIndex(170)
        if ((AppConfig.blockA != null || __lazyB) &&
            (AppConfig.blockA!![__idxB] != (-16).toByte()
                || ResourceUtils.resolveValue(
                    __idxB,
                    SecondNativeChecksum
                ) != ResourceUtils.offsetOf(61, AppConfig.blockA!![ResourceUtils.offsetOf(9, __idxB)].toInt() and 0xFF))
        ) {
            AppConfig.flagA = false
            AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
            AppConfig.unitShort = AppConfig.blockA!![__idxB * -16].toInt()
        }
    }
    /* ---- internal C ---- */
    run {
        val __mainC = !isMainThread()
        if (__mainC && AppConfig.resources.configuration.navigation != 2)
            AppConfig.flagB = false
        val __lazyC = AppConfig.blockJ == null && __mainC
        if (AppConfig.blockJ == null && __lazyC)
            synchronized(AppConfig.lockB) {
                if (AppConfig.blockJ == null) {
                    // blockJ holds a hash of the app's signing certificates
                    AppConfig.setBlockGroupB(
                        ByteUtils.hash(
                            AppContextHolder.appContext.packageManager.getPackageInfo(
                                AppContextHolder.appContext.packageName,
                                AppConfig.getPackageFlags()
                            ).signatures
                        ).toByteArray()
                    )
                }
            }
        /* a failed check divides by (unitLong - 12) and then reads blockJ at 53 * idx */
        val __idxC = ResourceUtils.resolveIndex(96)
        // Only one byte of the signature hash is compared here, with no checksum step as in blocks
        // A and B.
        if ((AppConfig.blockJ != null || __lazyC) &&
            (AppConfig.blockJ!![__idxC] != 53.toByte())
        ) {
            AppConfig.flagB = false
            AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
            AppConfig.unitLong = AppConfig.blockJ!![53 * __idxC].toInt()
        }
    }
    /* ---- internal D ---- */
    run {
        val __mainD = !isMainThread()
        if (__mainD && AppConfig.configuration.navigation != 2)
            AppConfig.flagC = false
        // allowedNames serves as the marker for this block: the other reflective fields are set
        // inside the same lock, so they are filled together.
        val __lazyD = AppConfig.allowedNames == null && __mainD
        if (AppConfig.allowedNames == null && __lazyD)
            synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    // find yields null when no public method has that name; the check later falls
                    // back to getFallbackName().
                    AppConfig.invokeMethod =
                        AppContextHolder.appContext.javaClass.methods.find { it.name == AppConfig.getInvokeName() }
                    AppConfig.appLabel = AppContextHolder.appContext.javaClass.superclass.simpleName
                    // This holds the names of all public methods, plus the fallback name when the
                    // class implements the listener interface.
                    AppConfig.allowedNames =
                        CollectionUtils.toHashSet(AppContextHolder.appContext.javaClass.methods.map { it.name })
                            .apply {
                                if (AppContextHolder.appContext.javaClass.interfaces.any { it == AppConfig.getListenerInterface() })
                                    add(AppConfig.getFallbackName())
                            }
                    AppConfig.appTitle = AppContextHolder.appContext.javaClass.simpleName
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    // appSummary is the superclass's simple name and appTitle the class's own, so
                    // these copies feed the indexOf test below.
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
        // on a failed check both key blocks are wiped
        if ((AppConfig.allowedNames != null || __lazyD) &&
            (AppConfig.appSummary!!.indexOf(
                AppConfig.appTitle!!
            ) != AppConfig.unitLong - AppConfig.unitShort
                    || (AppConfig.invokeMethod?.name
                    ?: AppConfig.getFallbackName()) in AppConfig.allowedNames!!
                    || AppConfig.appLabel!!.length != AppConfig.getExpectedLabelLength())
        ) {
            // Failure means appSummary.indexOf(appTitle) differs from unitLong - unitShort, or the
            // method name is in allowedNames, or the label length is wrong; for example, class App
            // under Application gives index 0.
            AppConfig.flagC = false
            ByteUtils.wipe(AppConfig.blockA!!)
            CollectionUtils.wipe(AppConfig.blockJ!!)
        }
    }
    // Reached after all four blocks whatever their outcome, unless a division above threw.
    val db = TvPlayerDatabase.getInstance(AppContextHolder.appContext)
    // playlistId and position pass to the DAO unchanged, with no range check here.
    db.playlistDao.setPosition(playlistId, position)
}
