/*
 * Checks and repairs shared AppConfig state, then sets a channel group's visibility through the
 * Room DAO. setVisible lazily loads a native byte block and probes it twice, then builds a hash of
 * the package signatures, then gathers reflection data about the application context class; each
 * load uses double-checked locking so concurrent callers load only once. A failed probe clears an
 * AppConfig flag, and a failed class check also clears both byte blocks. The TvPlayerDatabase
 * singleton is then created if needed, and the DAO write runs. DefaultPlaybackTask wraps
 * setVisible as a suspend lambda over a CoroutineScope so it can be launched directly.
 */
package unnamed

import android.content.res.Configuration
import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun setVisible(
    groupId: Long,
    isVisible: Boolean,
) {
    // Integrity check on the native byte block (first probe)
    val verifyFirst = !isMainThread()
    // Off the main thread, any navigation type other than D-pad clears flagA before the probe
    // runs; a D-pad configuration leaves flagA unchanged.
    if (verifyFirst && ResourceUtils.resourceConfig("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) AppConfig.flagA =
        false
    // The block loads only off the main thread; on the main thread with blockA still null, both
    // this flag and the check condition below stay false, so the probe is skipped.
    val loadFirst = AppConfig.blockA == null && verifyFirst
    // The outer null test avoids taking lockA once the block exists; the inner test under the lock
    // stops two threads that both saw null from each calling bytesFromJNI.
    if (AppConfig.blockA == null && loadFirst) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) AppConfig.blockA = bytesFromJNI()
        }
    }
    val firstIndex = ResourceUtils.index(166)
    val firstExpected: Byte = 18
    if (AppConfig.blockA !== null || loadFirst) {
        // Fails if the byte at firstIndex differs from firstExpected, or if the ByteLookupTableA
        // entry differs from ResourceUtils.offset applied to a second byte read as unsigned, so a
        // stored -16 enters as 240.
        if (AppConfig.blockA!![firstIndex] != firstExpected || (ResourceUtils.lookup(firstIndex,
                ByteLookupTableA) as Number).toInt() != ResourceUtils.offset(59,
                AppConfig.blockA!![ResourceUtils.offset(7, firstIndex)].toInt() and 0xFF)
        ) {
            AppConfig.flagA = false
            AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
            AppConfig.unitShort = AppConfig.blockA!![firstIndex * firstExpected].toInt()
        }
    }

    // Integrity check on the native byte block (second probe)
    val verifySecond = !isMainThread()
    if (verifySecond && ResourceUtils.resourceConfig("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) AppConfig.flagA =
        false
    val loadSecond = AppConfig.blockA == null && verifySecond
    if (AppConfig.blockA == null && loadSecond) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) AppConfig.blockA = bytesFromJNI()
        }
    }
    val secondIndex = ResourceUtils.index(170)
    val secondExpected: Byte = -16
    if (AppConfig.blockA !== null || loadSecond) {
        // Same two-part test with its own index, expected byte, table and offset arguments; flagA
        // is shared, so a failure in either probe clears it.
        if (AppConfig.blockA!![secondIndex] != secondExpected || (ResourceUtils.lookup(secondIndex,
                ByteLookupTableB) as Number).toInt() != ResourceUtils.offset(61,
                AppConfig.blockA!![ResourceUtils.offset(9, secondIndex)].toInt() and 0xFF)
        ) {
            AppConfig.flagA = false
            AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
            AppConfig.unitShort = AppConfig.blockA!![secondIndex * secondExpected].toInt()
        }
    }

    // Integrity check on the signing certificate
    val verifySignature = !isMainThread()
    // This probe reads navigation from AppConfig.resources rather than resourceConfig, and clears
    // flagB instead of flagA.
    if (verifySignature && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) AppConfig.flagB =
        false
    val loadSignature = AppConfig.blockJ == null && verifySignature
    if (AppConfig.blockJ == null && loadSignature) {
        synchronized(AppConfig.lockB) {
            // blockJ is filled once under lockB, with ByteUtils.hash over the signatures returned
            // for AppConfig.packageFlags, turned into a byte array.
            if (AppConfig.blockJ == null) AppConfig.blockJ = ByteUtils.hash(
                AppContextHolder.getAppContext().packageManager.getPackageInfo(
                    AppContextHolder.getAppContext().packageName,
                    AppConfig.packageFlags).signatures).toByteArray()
        }
    }
    val signatureIndex = ResourceUtils.index(96)
    val signatureExpected: Byte = 53
    if (AppConfig.blockJ !== null || loadSignature) {
        // Only a single byte of the hash is compared, unlike the two-part test on blockA.
        if (AppConfig.blockJ!![signatureIndex] != signatureExpected) {
            AppConfig.flagB = false
            AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
            AppConfig.unitLong = AppConfig.blockJ!![signatureExpected * signatureIndex].toInt()
        }
    }

    // Integrity check on the application class
    val verifyAppClass = !isMainThread()
    if (verifyAppClass && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) AppConfig.flagC =
        false
    val loadAppClass = AppConfig.allowedNames == null && verifyAppClass
    if (AppConfig.allowedNames == null && loadAppClass) {
        synchronized(AppConfig.lockC) {
            if (AppConfig.allowedNames == null) {
                // In one locked pass this captures the public method named methodName (or null),
                // the simple names of the context class and its superclass, and all public method
                // names, adding defaultName when the class implements interfaceClass.
                val context = AppContextHolder.getAppContext()
                AppConfig.invokeMethod =
                    AppContextHolder.getAppContext().javaClass.methods.firstOrNull { it.name == AppConfig.methodName }
                AppConfig.appLabel = context.javaClass.superclass.simpleName
                AppConfig.allowedNames = AppContextHolder.getAppContext().javaClass.methods.map { it.name }.toHashSet()
                    .apply {
                        if (AppContextHolder.getAppContext().javaClass.interfaces.any { it == AppConfig.interfaceClass }) add(
                            AppConfig.defaultName)
                    }
                AppConfig.appTitle = context.javaClass.simpleName
                AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                AppConfig.appSummary = AppConfig.appLabel
            }
        }
    }
    if (AppConfig.allowedNames !== null || loadAppClass) {
        // Fails if appTitle's position in appSummary differs from unitLong - unitShort, if the
        // name set contains invokeMethod's name (or defaultName when none was found), or if
        // appLabel's length differs from labelLength; earlier failed probes rewrite unitShort and
        // unitLong, which feeds this comparison.
        if (AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) != AppConfig.unitLong - AppConfig.unitShort || AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name
                ?: AppConfig.defaultName) || AppConfig.appLabel!!.length != AppConfig.labelLength
        ) {
            AppConfig.flagC = false
            // Both arrays are passed by value, so the fields stay non-null; later probes read the
            // altered contents rather than reloading.
            CollectionUtils.clear(AppConfig.blockA!!)
            ByteUtils.wipe(AppConfig.blockJ!!)
        }
    }

    // The double-checked build opens TvPlayer.db with every migration from version 1 through 22,
    // so Room has a step-by-step path from any of those schema versions.
    if (TvPlayerDatabase.companion.getInstance() == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.companion.getInstance() == null) {
                TvPlayerDatabase.companion.setInstance(
                    Room.databaseBuilder(AppContextHolder.getAppContext(), TvPlayerDatabase::class.java, "TvPlayer.db")
                        .addMigrations(Migrations.MIGRATION_1_2,
                            Migrations.MIGRATION_2_3,
                            Migrations.MIGRATION_3_4,
                            Migrations.MIGRATION_4_5,
                            Migrations.MIGRATION_5_6,
                            Migrations.MIGRATION_6_7,
                            Migrations.MIGRATION_7_8,
                            Migrations.MIGRATION_8_9,
                            Migrations.MIGRATION_9_10,
                            Migrations.MIGRATION_10_11,
                            Migrations.MIGRATION_11_12,
                            Migrations.MIGRATION_12_13,
                            Migrations.MIGRATION_13_14,
                            Migrations.MIGRATION_14_15,
                            Migrations.MIGRATION_15_16,
                            Migrations.MIGRATION_16_17,
                            Migrations.MIGRATION_17_18,
                            Migrations.MIGRATION_18_19,
                            Migrations.MIGRATION_19_20, Migrations.MIGRATION_20_21, Migrations.MIGRATION_21_22)
                        .build()
                )
            }
        }
    }
    // Set above or by an earlier caller, so the assertion holds once the block above has run.
    val database = TvPlayerDatabase.companion.getInstance()!!
    // No branch above returns early, so the checks change only AppConfig state and this write
    // follows them.
    database.channelGroupOptionsDao.setVisible(groupId, isVisible)
}

/** The coroutine ChannelGroupViewModel launches: setVisible for the group. */
class DefaultPlaybackTask(
    private val groupId: Long,
    private val isVisible: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Uses only the two constructor values; the scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        setVisible(groupId, isVisible)
    }
}
