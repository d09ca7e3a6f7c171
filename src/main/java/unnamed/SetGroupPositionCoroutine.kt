/*
 * Runs the same AppConfig consistency checks used before group writes, then stores a channel
 * group's position through the Room DAO. setPosition probes the native byte block twice, then a
 * signature hash, then reflection data about the context class, each lazily loaded under its own
 * lock with a double null check. Failures only clear flags, rewrite unit fields or clear the
 * blocks. The database singleton is built on first use, and the DAO update runs last.
 * SetGroupPositionCoroutine packages the call as a suspend lambda taking a CoroutineScope, ready
 * to launch.
 */
package unnamed

import android.content.res.Configuration
import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun setPosition(
    groupId: Long,
    groupPosition: Int,
) {
    // Integrity check on the native byte block (first probe)
    val verifyFirst = !isMainThread()
    // When running off the main thread, a non-D-pad navigation setting alone clears flagA.
    if (verifyFirst && ResourceUtils.resourceConfig("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) AppConfig.flagA =
        false
    // True only when off the main thread and nothing is cached yet; a main-thread call with no
    // block skips loading and checking entirely.
    val loadFirst = AppConfig.blockA == null && verifyFirst
    if (AppConfig.blockA == null && loadFirst) {
        // The null test is repeated inside lockA so that threads racing past the outer test load
        // bytesFromJNI just once.
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) AppConfig.blockA = bytesFromJNI()
        }
    }
    val firstIndex = ResourceUtils.index(166)
    val firstExpected: Byte = 18
    if (AppConfig.blockA !== null || loadFirst) {
        // Two comparisons: the byte at firstIndex against firstExpected, and the ByteLookupTableA
        // entry against offset(59, …) of the byte at offset(7, firstIndex); masking with 0xFF maps
        // negative bytes into 0..255, so -1 becomes 255.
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
        // Mirrors the first probe with ByteLookupTableB and different offset arguments; it clears
        // the same flagA.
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
    // This probe reads navigation through AppConfig.resources and clears flagB.
    if (verifySignature && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) AppConfig.flagB =
        false
    val loadSignature = AppConfig.blockJ == null && verifySignature
    if (AppConfig.blockJ == null && loadSignature) {
        synchronized(AppConfig.lockB) {
            // The hash of the package signatures, fetched with packageFlags, is computed once
            // under lockB and cached as bytes in blockJ.
            if (AppConfig.blockJ == null) AppConfig.blockJ = ByteUtils.hash(
                AppContextHolder.getAppContext().packageManager.getPackageInfo(
                    AppContextHolder.getAppContext().packageName,
                    AppConfig.packageFlags).signatures).toByteArray()
        }
    }
    val signatureIndex = ResourceUtils.index(96)
    val signatureExpected: Byte = 53
    if (AppConfig.blockJ !== null || loadSignature) {
        // One byte of the cached hash decides this probe.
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
                // Under lockC the context class is inspected once: the method matching methodName,
                // the simple names of the class and its superclass, and the set of method names,
                // with defaultName added when interfaceClass is implemented.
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
        // Any of three mismatches fails the check: appTitle's index within appSummary against
        // unitLong - unitShort, membership of invokeMethod's name (or defaultName) in the name
        // set, and appLabel's length against labelLength.
        if (AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) != AppConfig.unitLong - AppConfig.unitShort || AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name
                ?: AppConfig.defaultName) || AppConfig.appLabel!!.length != AppConfig.labelLength
        ) {
            AppConfig.flagC = false
            // Clearing and wiping act on the array contents, not the fields, so the cached
            // references survive and are not reloaded.
            CollectionUtils.clear(AppConfig.blockA!!)
            ByteUtils.wipe(AppConfig.blockJ!!)
        }
    }

    // The database is built once, guarded by the companion's monitor, registering migrations 1→2
    // through 21→22 so any of those stored versions upgrades in sequence.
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
    // Non-null here because the block above guarantees an instance exists.
    val database = TvPlayerDatabase.companion.getInstance()!!
    // The position write always follows the checks, since none of them exits the function.
    database.channelGroupOptionsDao.setPosition(groupId, groupPosition)
}

/** The coroutine GroupsUpdater launches: setPosition for the group. */
class SetGroupPositionCoroutine(
    private val groupId: Long,
    private val groupPosition: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Forwards the stored group id and position to setPosition; the scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        setPosition(groupId, groupPosition)
    }
}
