/*
 * Stores a channel group's favorites-only flag in the Room database after a chain of integrity
 * checks on shared AppConfig state. Each check loads its state at most once, under its own lock
 * with a double null test. The sources are the bytes from bytesFromJNI into blockA (checked
 * twice), the first signing signature into blockB, and names read by reflection from the
 * application context class. A failed check clears its AppConfig flag, and the context check also
 * wipes both blocks. The database singleton is then built on first use and its DAO is called;
 * SetFavoritesOnlyCoroutine wraps this call for a given scope.
 */
package unnamed

import androidx.room.Room
import android.content.Context
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun CoroutineScope.setFavoritesOnly(groupId: Long, favoritesOnly: Boolean) {
    // Integrity check against the bytes returned by bytesFromJNI()
    val firstCheckEnabled = !isMainThread()
    // Any configuration whose navigation is not 2 clears flagA, even before the byte check.
    if (firstCheckEnabled && ResourceUtils.resourcesConfiguration("appContext.resources").navigation != 2) {
        AppConfig.flagA = false
    }
    val loadFirst = AppConfig.blockA == null && firstCheckEnabled
    // The re-check inside synchronized keeps concurrent callers from loading the native bytes
    // twice.
    if (AppConfig.blockA == null && loadFirst) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.setBlockA(bytesFromJNI())
            }
        }
    }
    // The byte at the decoded index must equal 18, and the ByteLookupTableA entry must equal the
    // offset of a second byte taken from blockA.
    val firstIndex = ResourceUtils.decodeIndex(166)
    val firstExpected: Byte = 18
    if (AppConfig.blockA != null || loadFirst) {
        if (AppConfig.blockA!![firstIndex] != firstExpected ||
            (ResourceUtils.lookup(firstIndex, ByteLookupTableA) as Number).toInt() !=
            ResourceUtils.offset(59, AppConfig.blockA!![ResourceUtils.offset(7, firstIndex)].toInt() and 0xff)
        ) {
            AppConfig.flagA = false
            val counter = AppConfig.unitShort
            AppConfig.unitShort = counter / (counter - 8)
            AppConfig.unitShort = AppConfig.blockA!![firstIndex * firstExpected].toInt()
            AppConfig.flagA
        }
    }

    // Second check against the same native bytes
    val secondCheckEnabled = !isMainThread()
    if (secondCheckEnabled && ResourceUtils.resourcesConfiguration("appContext.resources").navigation != 2) {
        AppConfig.flagA = false
    }
    val loadSecond = AppConfig.blockA == null && secondCheckEnabled
    if (AppConfig.blockA == null && loadSecond) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.setBlockA(bytesFromJNI())
            }
        }
    }
    val secondIndex = ResourceUtils.decodeIndex(170)
    val secondExpected: Byte = -16
    if (AppConfig.blockA != null || loadSecond) {
        if (AppConfig.blockA!![secondIndex] != secondExpected ||
            (ResourceUtils.lookup(secondIndex, ByteLookupTableB) as Number).toInt() !=
            ResourceUtils.offset(61, AppConfig.blockA!![ResourceUtils.offset(9, secondIndex)].toInt() and 0xff)
        ) {
            AppConfig.flagA = false
            val counter = AppConfig.unitShort
            AppConfig.unitShort = counter / (counter - 8)
            AppConfig.unitShort = AppConfig.blockA!![secondIndex * secondExpected].toInt()
            AppConfig.flagA
        }
    }

    // Check of the app's signing certificate
    val signatureCheckEnabled = !isMainThread()
    if (signatureCheckEnabled && AppConfig.resources.configuration.navigation != 2) {
        AppConfig.flagB = false
    }
    val loadSignature = AppConfig.blockB == null && signatureCheckEnabled
    if (AppConfig.blockB == null && loadSignature) {
        synchronized(AppConfig.lockC) {
            if (AppConfig.blockB == null) {
                // Reads the package's signatures with AppConfig.signatureFlags; a null array
                // throws at !! and an empty one throws at first().
                val signatures = appContext.packageManager
                    .getPackageInfo(appContext.packageName, AppConfig.signatureFlags()).signatures
                val signature = signatures!!.first()
                AppConfig.setBlockB(signature.toByteArray())
            }
        }
    }
    val signatureIndex = ResourceUtils.decodeIndex(96)
    val signatureExpected: Byte = 53
    if (AppConfig.blockB != null || loadSignature) {
        // Only one byte of the signature, at the decoded index, is compared with 53.
        if (AppConfig.blockB!![signatureIndex] != signatureExpected) {
            AppConfig.flagB = false
            val counter = AppConfig.unitLong
            AppConfig.unitLong = counter / (counter - 12)
            AppConfig.unitLong = AppConfig.blockB!![signatureExpected * signatureIndex].toInt()
            AppConfig.flagB
        }
    }

    // Check of the application context class via reflection
    val contextCheckEnabled = !isMainThread()
    if (contextCheckEnabled && AppConfig.configuration.navigation != 2) {
        AppConfig.flagC = false
    }
    val loadNames = AppConfig.allowedNames == null && contextCheckEnabled
    if (AppConfig.allowedNames == null && loadNames) {
        synchronized(AppConfig.lockB) {
            // Records the first public method named targetMethodName, the superclass's simple name
            // as appLabel and appSummary, and the class's simple name as appTitle. allowedNames
            // holds every public method name, plus extraMethodName when the class implements
            // targetInterface.
            if (AppConfig.allowedNames == null) {
                val context: Context = appContext
                val jc = context.javaClass
                AppConfig.invokeMethod =
                    appContext.javaClass.methods.firstOrNull { it.name == AppConfig.targetMethodName() }
                AppConfig.appLabel = jc.superclass.simpleName
                val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                if (appContext.javaClass.interfaces.any { it == AppConfig.targetInterface() }) {
                    names.add(AppConfig.extraMethodName())
                }
                AppConfig.allowedNames = names
                AppConfig.appTitle = context.javaClass.simpleName
                AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                AppConfig.appSummary = AppConfig.appLabel
            }
        }
    }
    // This passes only if appTitle's index in appSummary equals unitLong minus unitShort,
    // allowedNames lacks the recorded method's name and appLabel has the expected length. The
    // fragment repeats this test with invokeMethodAlt and altMethodName.
    if (AppConfig.allowedNames != null || loadNames) {
        if (AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) !=
            AppConfig.unitLong - AppConfig.unitShort ||
            AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.extraMethodName()) ||
            AppConfig.appLabel!!.length != AppConfig.expectedLabelLength()
        ) {
            AppConfig.flagC = false
            CollectionUtils.clear(AppConfig.blockA!!)
            ByteUtils.wipe(AppConfig.blockB!!)
            AppConfig.flagC
        }
    }

    // This is a double-checked singleton for "TvPlayer.db". The migrations chain from version 1 to
    // 22, so an older file upgrades one step at a time.
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                val builder = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                builder.addMigrations(
                    DatabaseMigrations.MIGRATION_1_2,
                    DatabaseMigrations.MIGRATION_2_3,
                    DatabaseMigrations.MIGRATION_3_4,
                    DatabaseMigrations.MIGRATION_4_5,
                    DatabaseMigrations.MIGRATION_5_6,
                    DatabaseMigrations.MIGRATION_6_7,
                    DatabaseMigrations.MIGRATION_7_8,
                    DatabaseMigrations.MIGRATION_8_9,
                    DatabaseMigrations.MIGRATION_9_10,
                    DatabaseMigrations.MIGRATION_10_11,
                    DatabaseMigrations.MIGRATION_11_12,
                    DatabaseMigrations.MIGRATION_12_13,
                    DatabaseMigrations.MIGRATION_13_14,
                    DatabaseMigrations.MIGRATION_14_15,
                    DatabaseMigrations.MIGRATION_15_16,
                    DatabaseMigrations.MIGRATION_16_17,
                    DatabaseMigrations.MIGRATION_17_18,
                    DatabaseMigrations.MIGRATION_18_19,
                    DatabaseMigrations.MIGRATION_19_20, DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22
                )
                TvPlayerDatabase.instance = builder.build()
            }
        }
    }
    // The instance is set by the block above, so the !! holds here.
    val database = TvPlayerDatabase.instance!!
    database.channelGroupOptionsDao.setFavoritesOnly(groupId, favoritesOnly)
}

/** The coroutine ChannelGroupViewModel launches: setFavoritesOnly for the group. */
class SetFavoritesOnlyCoroutine(
    private val groupId: Long,
    private val favoritesOnly: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs setFavoritesOnly on the given scope with the group and flag captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scope.setFavoritesOnly(groupId, favoritesOnly)
    }
}
