/*
 * Saves a playback position for a channel and program to the Room database after four checks
 * against lazily loaded shared state in AppConfig. Each check loads its data once, off the main
 * thread, under its own lock, then compares selected entries with expected values. On a mismatch
 * it clears flagA, flagB or flagC and overwrites or rearranges shared AppConfig values. The checks
 * run in order before the insert, and the fourth one reuses blockA and blockJ loaded by the first
 * three.
 */
package unnamed

import android.content.res.Configuration
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread

suspend fun savePosition(
    channelId: Long,
    programId: Long,
    position: Long
) {
    // Built before the checks, so the timestamp marks when savePosition was called, not when the
    // insert runs.
    val lastPlayedPosition = LastPlayedPosition(
        0L,
        channelId,
        programId,
        position,
        System.currentTimeMillis()
    )
    // Integrity check of the native byte block
    run {
        val notMainThread = !isMainThread()
        // On a background thread with non-D-pad navigation, flagA is cleared whatever the
        // comparison gives.
        if (notMainThread && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }
        // True only when blockA is missing on a background thread; on the main thread a missing
        // block is neither loaded nor checked.
        val loadBlock = AppConfig.blockA == null && notMainThread
        if (AppConfig.blockA == null && loadBlock) {
            synchronized(AppConfig.lockA) {
                // Re-checked inside the lock so concurrent callers that all saw null load the
                // bytes only once.
                if (AppConfig.blockA == null) {
                    AppConfig.setBlockGroupA(bytesFromJNI())
                }
            }
        }
        val index = ResourceUtils.resolveIndex(166)
        val expected: Byte = 18
        if (AppConfig.blockA != null || loadBlock) {
            // Passes only if the entry at index equals expected and the decoder result equals mix
            // of another entry read unsigned; and 0xff maps a signed byte to 0..255, so -16
            // becomes 240.
            if (!(AppConfig.blockA!![index] == expected &&
                        (ResourceUtils.applyDecoder(index, PrimaryIndexMapper.instance) as Number).toInt() ==
                        ResourceUtils.mix(59, AppConfig.blockA!![ResourceUtils.mix(7, index)].toInt() and 0xff))
            ) {
                // Rewriting unitShort also shifts the unitLong - unitShort offset the fourth check
                // compares against.
                AppConfig.flagA = false
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                AppConfig.unitShort = AppConfig.blockA!![index * expected].toInt()
                AppConfig
                    .flagA
            }
        }
    }

    // Second integrity check of the native byte block
    run {
        val notMainThread = !isMainThread()
        if (notMainThread && appContext.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }
        val loadBlock = AppConfig.blockA == null && notMainThread
        if (AppConfig.blockA == null && loadBlock) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    AppConfig.setBlockGroupA(bytesFromJNI())
                }
            }
        }
        // Same shape as the first check, with seed 170, expected -16, mix seeds 9 and 61, and
        // ByteLookupTableB as decoder.
        val index = ResourceUtils.resolveIndex(170)
        val expected: Byte = -16
        if (AppConfig.blockA != null || loadBlock) {
            if (!(AppConfig.blockA!![index] == expected &&
                        (ResourceUtils.applyDecoder(index, ByteLookupTableB) as Number).toInt() ==
                        ResourceUtils.mix(61, AppConfig.blockA!![ResourceUtils.mix(9, index)].toInt() and 0xff))
            ) {
                AppConfig.flagA = false
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                AppConfig.unitShort = AppConfig.blockA!![index * expected].toInt()
                AppConfig.flagA
            }
        }
    }

    // Integrity check of the signing certificate
    run {
        val notMainThread = !isMainThread()
        if (notMainThread && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagB = false
        }
        val loadBlock = AppConfig.blockJ == null && notMainThread
        if (AppConfig.blockJ == null && loadBlock) {
            synchronized(AppConfig.lockB) {
                if (AppConfig.blockJ == null) {
                    // first() throws NoSuchElementException on an empty signature array, which
                    // propagates out and skips the insert.
                    val signatures = appContext.packageManager.getPackageInfo(
                        appContext.packageName,
                        AppConfig.packageInfoFlags() ).signatures
                    AppConfig.setBlockGroupB(signatures.first().toByteArray())
                }
            }
        }
        val index = ResourceUtils.resolveIndex(96)
        val expected: Byte = 53
        if (AppConfig.blockJ != null || loadBlock) {
            // Only one byte is compared here, with no decoder.
            if (AppConfig.blockJ!![index] != expected) {
                AppConfig.flagB = false
                AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
                AppConfig.unitLong = AppConfig.blockJ!![expected * index].toInt()
                AppConfig.flagB
            }
        }
    }

    // Integrity check of the application context class
    run {
        val notMainThread = !isMainThread()
        if (notMainThread && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagC = false
        }
        val loadNames = AppConfig.allowedNames == null && notMainThread
        if (AppConfig.allowedNames == null && loadNames) {
            synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    val context = appContext
                    val contextClass = context.javaClass
                    // Searches all public methods, inherited ones included, keeping the first
                    // named lookupMethodName, or null.
                    AppConfig.invokeMethod =
                        appContext.javaClass.methods.firstOrNull { it.name == AppConfig.lookupMethodName() }
                    AppConfig.appLabel = contextClass.superclass.simpleName
                    val names = appContext.javaClass.methods
                        .map { it.name }
                        .toHashSet()
                    // Adds fallbackMethodName to the set even when no method of that name exists.
                    if (appContext.javaClass.interfaces.any { it == AppConfig.lookupInterface() }) {
                        names.add(AppConfig.fallbackMethodName())
                    }
                    AppConfig.allowedNames = names
                    AppConfig.appTitle = context.javaClass.simpleName
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
        }
        if (AppConfig.allowedNames != null || loadNames) {
            val summary = AppConfig.appSummary!!
            val title = AppConfig.appTitle!!
            // All three must hold: the title's position in the summary equals unitLong - unitShort
            // (indexOf gives -1 when absent), the selected or fallback method name is not in
            // allowedNames, and appLabel has the expected length.
            if (!(summary.indexOf(title) == AppConfig.unitLong - AppConfig.unitShort &&
                        !AppConfig.allowedNames!!.contains(
                            AppConfig.invokeMethod?.name ?: AppConfig.fallbackMethodName()
                        ) &&
                        AppConfig.appLabel!!.length == AppConfig.expectedLabelLength())
            ) {
                AppConfig.flagC = false
                // Rearranges the shared blocks in place, so later runs of the first three checks
                // read altered bytes; both !! assume those checks loaded them.
                AppConfig.blockA!!.reverse()
                AppConfig.blockJ!!.sort()
                AppConfig.flagC
            }
        }
    }

    // Reached whatever the checks decide; only an exception thrown in a check prevents the insert.
    TvPlayerDatabase.getInstance(appContext).playbackPositionDao.insertPosition(lastPlayedPosition)
}
