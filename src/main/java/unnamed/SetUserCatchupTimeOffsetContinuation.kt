/*
 * Runs four checks and then writes the user catchup offset for a playlist through the Room
 * playlist DAO. Each check lazily fills a shared value in AppConfig and compares it with expected
 * values, clearing a flag in AppConfig on mismatch. The shared values are a byte block returned by
 * bytesFromJNI, the first signing signature's bytes, and reflected names of the application
 * context's class. Loads happen only off the main thread, under per-value locks with a second null
 * check, so concurrent callers load each value once. If a value is still unset when called on the
 * main thread, its check is skipped.
 */
package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread

suspend fun setUserCatchupTimeOffset(playlistId: Long, catchupOffset: Int) {
    // Проверка блока байтов, полученного из JNI
    val offMainThread1 = !isMainThread()
    // A navigation configuration value other than 2 clears flagA before any byte comparison.
    if (offMainThread1 && AppContextHolder.appContext.resources.configuration.navigation != 2) {
        AppConfig.flagA = false
    }
    // True only when blockA is unset and the call is off the main thread, which makes the later !!
    // reads succeed whenever the check runs.
    val loadBlockA1 = AppConfig.blockA == null && offMainThread1
    if (AppConfig.blockA == null && loadBlockA1) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
    }
    val offset1 = ResourceUtils.getOffset(166)
    val marker1: Byte = 18
    // Passes only if the byte at the offset equals the marker and a table lookup at that offset
    // equals ResourceUtils.mix of another byte of the block, masked to 0..255.
    if (AppConfig.blockA != null || loadBlockA1) {
        if (!(AppConfig.blockA!![offset1] == marker1 &&
                    ResourceUtils.lookup(offset1, ByteLookupTableA).toInt() ==
                    ResourceUtils.mix(59, AppConfig.blockA!![ResourceUtils.mix(7, offset1)].toInt() and 0xFF))
        ) {
            AppConfig.flagA = false
            val unit = AppConfig.unitShort
            AppConfig.unitShort = unit / (unit - 8)
            AppConfig.unitShort = AppConfig.blockA!![offset1 * marker1].toInt()
        }
    }

    // Repeats the first check with a different offset, marker, table and mix arguments.
    val offMainThread2 = !isMainThread()
    if (offMainThread2 && AppContextHolder.appContext.resources.configuration.navigation != 2) {
        AppConfig.flagA = false
    }
    val loadBlockA2 = AppConfig.blockA == null && offMainThread2
    if (AppConfig.blockA == null && loadBlockA2) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
    }
    val offset2 = ResourceUtils.getOffset(170)
    val marker2: Byte = -16
    if (AppConfig.blockA != null || loadBlockA2) {
        if (!(AppConfig.blockA!![offset2] == marker2 &&
                    ResourceUtils.lookup(offset2, ByteLookupTableB).toInt() ==
                    ResourceUtils.mix(61, AppConfig.blockA!![ResourceUtils.mix(9, offset2)].toInt() and 0xFF))
        ) {
            AppConfig.flagA = false
            val unit = AppConfig.unitShort
            AppConfig.unitShort = unit / (unit - 8)
            AppConfig.unitShort = AppConfig.blockA!![offset2 * marker2].toInt()
        }
    }

    // Проверка подписи приложения
    val offMainThread3 = !isMainThread()
    // Reads navigation through AppConfig.appResources rather than the application context.
    if (offMainThread3 && AppConfig.appResources.configuration.navigation != 2) {
        AppConfig.flagB = false
    }
    val loadBlockJ = AppConfig.blockJ == null && offMainThread3
    if (AppConfig.blockJ == null && loadBlockJ) {
        synchronized(AppConfig.lockJ) {
            if (AppConfig.blockJ == null) {
                // Only the first signature returned by the package manager is kept.
                val signatures = AppContextHolder.appContext.packageManager
                    .getPackageInfo(AppContextHolder.appContext.packageName, AppConfig.packageInfoFlags()).signatures
                AppConfig.blockJ = signatures.first().toByteArray()
            }
        }
    }
    val offset3 = ResourceUtils.getOffset(96)
    val marker3: Byte = 53
    if (AppConfig.blockJ != null || loadBlockJ) {
        // This check compares a single byte of the signature block.
        if (AppConfig.blockJ!![offset3] != marker3) {
            AppConfig.flagB = false
            val unit = AppConfig.unitLong
            AppConfig.unitLong = unit / (unit - 12)
            AppConfig.unitLong = AppConfig.blockJ!![marker3 * offset3].toInt()
        }
    }

    // Проверка класса контекста приложения
    val offMainThread4 = !isMainThread()
    if (offMainThread4 && AppConfig.appConfiguration.navigation != 2) {
        AppConfig.flagC = false
    }
    val loadNames = AppConfig.allowedNames == null && offMainThread4
    if (AppConfig.allowedNames == null && loadNames) {
        synchronized(AppConfig.lockNames) {
            if (AppConfig.allowedNames == null) {
                // Records, by reflection, a named method, the simple names of the class and its
                // superclass, and the set of public method names.
                val context = AppContextHolder.appContext
                val jc = context.javaClass
                AppConfig.invokeMethod = AppContextHolder.appContext.javaClass.methods
                    .firstOrNull { it.name == AppConfig.targetMethodName() }
                AppConfig.appLabel = jc.superclass.simpleName
                val names = AppContextHolder.appContext.javaClass.methods.map { it.name }.toHashSet()
                // The fallback name is counted as present when the class implements the target
                // interface.
                if (AppContextHolder.appContext.javaClass.interfaces.any { it == AppConfig.targetInterface() }) {
                    names.add(AppConfig.fallbackMethodName())
                }
                AppConfig.allowedNames = names
                AppConfig.appTitle = context.javaClass.simpleName
                AppConfig.invokeMethodBackup = AppConfig.invokeMethod
                AppConfig.appSummary = AppConfig.appLabel
            }
        }
    }
    if (AppConfig.allowedNames != null || loadNames) {
        // All three conditions must hold to pass. On failure flagC is cleared and both loaded
        // blocks are handed to ByteUtils.process and CollectionUtils.wipe.
        if (!(AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) == AppConfig.unitLong - AppConfig.unitShort &&
                    (AppConfig.invokeMethod?.name ?: AppConfig.fallbackMethodName()) !in AppConfig.allowedNames!! &&
                    AppConfig.appLabel!!.length == AppConfig.appLabelLength)
        ) {
            AppConfig.flagC = false
            ByteUtils.process(AppConfig.blockA!!)
            CollectionUtils.wipe(AppConfig.blockJ!!)
        }
    }

    // Runs whatever the check outcomes were, and only after all four checks.
    TvPlayerDatabase.getInstance(AppContextHolder.appContext).playlistDao.updateUserCatchupTimeOffset(playlistId, catchupOffset)
}
