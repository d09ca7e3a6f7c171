/*
 * Performs the same four integrity checks on shared AppConfig state and then stores a user
 * catch-up day count for one playlist. The first three checks compare bytes of blockA, loaded
 * through bytesFromJNI, and of blockJ, built from package signatures. The fourth compares
 * reflection data about appContext against unitLong - unitShort. Failures clear flagA, flagB or
 * flagC and rewrite those counters, so the order of the checks matters. The database comes from
 * TvPlayerDatabase.getInstance instead of being built here.
 */
package unnamed

import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.CoroutineScope

class SetUserCatchupDaysAction(
    private val playlistId: Long,
    private val catchupDays: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter is unused. No check throws on failure or returns early, so the DAO
     * update always runs once the checks finish.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Integrity checks run before the database is opened; a failed check clears its flag
        // and overwrites the stored counters.
        var notMainThread = !isMainThread()
        if (notMainThread && ResourceUtils.resourcesConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false
        }
        // This is true only off the main thread while blockA is null. On the main thread the check
        // is skipped until another thread has loaded blockA.
        var loadBlock = AppConfig.blockA == null && notMainThread
        if (AppConfig.blockA == null && loadBlock) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) AppConfig.setBlockGroupA(bytesFromJNI())
            }
        }
        var index = ResourceUtils.resourceCode(166)
        var expected: Byte = 18

        // The chain passes or runs its failure block. The comparison uses resourceValue against
        // CommonUtilsF109Reference.INSTANCE, checked against the byte found at resourceIndex(7,
        // index).
        AppConfig.blockA == null && !loadBlock ||
        AppConfig.blockA!![index] == expected &&
        (ResourceUtils.resourceValue(index, CommonUtilsF109Reference.INSTANCE) as Number).toInt() ==
                ResourceUtils.resourceIndex(59, AppConfig.blockA!![ResourceUtils.resourceIndex(7, index)].toInt() and 255) ||
                run {
                    // A failed check leaves flagA false and stores a blockA byte into unitShort.
                    AppConfig.flagA = false
                    AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                    AppConfig.unitShort = AppConfig.blockA!![index * expected].toInt()
                    AppConfig.flagA
                }

        notMainThread = !isMainThread()
        if (notMainThread && ResourceUtils.resourcesConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false
        }
        loadBlock = AppConfig.blockA == null && notMainThread
        if (AppConfig.blockA == null && loadBlock) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) AppConfig.setBlockGroupA(bytesFromJNI())
            }
        }
        index = ResourceUtils.resourceCode(170)
        expected = -16

        // This is the second blockA check, using code 170 with ByteLookupTableB and offsets 61 and
        // 9.
        AppConfig.blockA == null && !loadBlock ||
        AppConfig.blockA!![index] == expected &&
        (ResourceUtils.resourceValue(index, ByteLookupTableB) as Number).toInt() ==
                ResourceUtils.resourceIndex(61, AppConfig.blockA!![ResourceUtils.resourceIndex(9, index)].toInt() and 255) ||
                run {
                    AppConfig.flagA = false
                    AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                    AppConfig.unitShort = AppConfig.blockA!![index * expected].toInt()
                    AppConfig.flagA
                }

        notMainThread = !isMainThread()
        if (notMainThread && AppConfig.resources.configuration.navigation != 2) {
            AppConfig.flagB = false
        }
        loadBlock = AppConfig.blockJ == null && notMainThread
        if (AppConfig.blockJ == null && loadBlock) {
            synchronized(AppConfig.lockB) {
                if (AppConfig.blockJ == null) {
                    val signatures = appContext.packageManager.getPackageInfo(appContext.packageName, AppConfig.getPackageFlags()).signatures
                    // Here the signature is chosen by SignatureHasher.select, not
                    // ByteUtils.selectSignature.
                    AppConfig.setBlockGroupB(SignatureHasher.select(signatures).toByteArray())
                }
            }
        }
        index = ResourceUtils.resourceCode(96)
        expected = 53

        // It passes when the single byte at resourceCode(96) equals 53, or when blockJ was never
        // loaded on the main thread.
        AppConfig.blockJ == null && !loadBlock ||
        AppConfig.blockJ!![index] == expected ||
                run {
                    AppConfig.flagB = false
                    AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
                    AppConfig.unitLong = AppConfig.blockJ!![expected * index].toInt()
                    AppConfig.flagB
                }

        notMainThread = !isMainThread()
        if (notMainThread && AppConfig.configuration.navigation != 2) {
            AppConfig.flagC = false
        }
        loadBlock = AppConfig.allowedNames == null && notMainThread
        if (AppConfig.allowedNames == null && loadBlock) {
            synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    val context = appContext
                    val contextClass = context.javaClass
                    // The reflection results are stored together under lockC. invokeMethodAlt
                    // copies invokeMethod, and appSummary copies appLabel, the superclass simple
                    // name.
                    AppConfig.invokeMethod = appContext.javaClass.methods.firstOrNull { it.name == AppConfig.getInvokeMethodName() }
                    AppConfig.appLabel = contextClass.superclass.simpleName
                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == AppConfig.checkedInterface() }) {
                        names.add(AppConfig.defaultInvokeName())
                    }
                    AppConfig.allowedNames = names
                    AppConfig.appTitle = context.javaClass.simpleName
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
        }

        // The offset of the class name within the superclass name must equal unitLong - unitShort,
        // so a failure in an earlier check shifts the expected offset.
        AppConfig.allowedNames == null && !loadBlock ||
        AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) == AppConfig.unitLong - AppConfig.unitShort &&
                !AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.defaultInvokeName()) &&
                AppConfig.appLabel!!.length == AppConfig.appLabelLength() ||
                run {
                    AppConfig.flagC = false
                    // Both blocks are handed on with !!, so this branch needs blockA and blockJ to
                    // be loaded already.
                    SignatureHasher.consumeBytes(AppConfig.blockA!!)
                    CollectionUtils.wipe(AppConfig.blockJ!!)
                    AppConfig.flagC
                }

        // getInstance is given appContext, and its returned instance is used directly.
        val db = TvPlayerDatabase.getInstance(appContext)
        db.playlistDao.updateUserCatchupDays(playlistId, catchupDays)
    }

}
