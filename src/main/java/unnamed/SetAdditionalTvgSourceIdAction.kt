/*
 * Checks several pieces of shared AppConfig state and then changes one playlist's additional TVG
 * source setting through the Room playlist DAO. invoke runs four checks in a fixed order. The
 * first two compare bytes of blockA, which is loaded once through bytesFromJNI. The third compares
 * a byte of blockJ, which is built from the package signatures. The fourth compares names gathered
 * by reflection on appContext. A failing check clears flagA, flagB or flagC and rewrites unitShort
 * or unitLong, which the fourth check later reads. After the checks, the lazily built
 * TvPlayerDatabase singleton receives the update.
 */
package unnamed

import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.CoroutineScope

class SetAdditionalTvgSourceIdAction(
    private val playlistId: Long,
    private val tvgSourceId: Long?,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is never read. Each check repeats one pattern: note whether the call is
     * off the main thread, lazily load its data under a lock, then evaluate an expression whose
     * value is discarded.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Integrity checks run before the database is opened; a failed check clears its flag
        // and overwrites the stored counters.
        var notMainThread = !isMainThread()
        if (notMainThread && ResourceUtils.resourcesConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false
        }
        // loadBlock can only be true off the main thread. On the main thread, while blockA is
        // still null, the first operand of the check below is true, so that check is skipped
        // instead of loading data.
        var loadBlock = AppConfig.blockA == null && notMainThread
        if (AppConfig.blockA == null && loadBlock) {
            // The null test is repeated inside the lock, so two threads that both saw null still
            // call setBlockGroupA only once.
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) AppConfig.setBlockGroupA(bytesFromJNI())
            }
        }
        var index = ResourceUtils.resourceCode(166)
        var expected: Byte = 18

        // The || chain short-circuits. It passes when the data was never loaded on the main
        // thread, or when the byte at index equals expected and the looked-up value matches
        // resourceIndex of the paired byte. Only otherwise does the run block execute.
        AppConfig.blockA == null && !loadBlock ||
        AppConfig.blockA!![index] == expected &&
        (ResourceUtils.resourceValue(index, CommonUtilsF109Reference.INSTANCE) as Number).toInt() ==
                ResourceUtils.resourceIndex(59, AppConfig.blockA!![ResourceUtils.resourceIndex(7, index)].toInt() and 255) ||
                run {
                    // Failure branch: it clears flagA, then overwrites unitShort with a byte read
                    // from blockA at index * expected. Its result, the now-false flag, is thrown
                    // away with the rest of the expression.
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

        // This is the same shape as the first check, but it uses index code 170, ByteLookupTableB,
        // and offsets 61 and 9.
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
                    // blockJ comes from the app's own package info, fetched with the flags from
                    // getPackageFlags(). ByteUtils.selectSignature picks among the signatures it
                    // gets.
                    val signatures = appContext.packageManager.getPackageInfo(appContext.packageName, AppConfig.getPackageFlags()).signatures
                    AppConfig.setBlockGroupB(ByteUtils.selectSignature(signatures).toByteArray())
                }
            }
        }
        index = ResourceUtils.resourceCode(96)
        expected = 53

        // Unlike blockA, blockJ is only tested for one byte value, with no second lookup.
        AppConfig.blockJ == null && !loadBlock ||
        AppConfig.blockJ!![index] == expected ||
                run {
                    AppConfig.flagB = false
                    // This branch rewrites unitLong, the counterpart of unitShort, and the fourth
                    // check reads both.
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
                    // invokeMethod is the first public method of the context class whose name
                    // matches getInvokeMethodName(), or null if none matches. allowedNames gets
                    // every public method name, plus defaultInvokeName() when the class implements
                    // the interface from getInterfaceClass().
                    AppConfig.invokeMethod = appContext.javaClass.methods.firstOrNull { it.name == AppConfig.getInvokeMethodName() }
                    AppConfig.appLabel = contextClass.superclass.simpleName
                    val names = appContext.javaClass.methods.map { it.name }.toHashSet()
                    if (appContext.javaClass.interfaces.any { it == AppConfig.getInterfaceClass() }) {
                        names.add(AppConfig.defaultInvokeName())
                    }
                    AppConfig.allowedNames = names
                    AppConfig.appTitle = context.javaClass.simpleName
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
        }

        // It passes when the context class name appears in its superclass name at offset unitLong
        // - unitShort. For example, with both units at 5, the name must start the superclass name
        // at offset 0. It also needs that the chosen method name is absent from allowedNames and
        // that the superclass name has appLabelLength() characters.
        AppConfig.allowedNames == null && !loadBlock ||
        AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) == AppConfig.unitLong - AppConfig.unitShort &&
                !AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.defaultInvokeName()) &&
                AppConfig.appLabel!!.length == AppConfig.appLabelLength() ||
                run {
                    AppConfig.flagC = false
                    // This failure branch releases both blocks through !!, so it needs blockA and
                    // blockJ to be non-null.
                    ByteUtils.release(AppConfig.blockA!!)
                    CollectionUtils.release(AppConfig.blockJ!!)
                    AppConfig.flagC
                }

        // Creates the shared database instance on first use.
        if (TvPlayerDatabase.instance == null) {
            // Double-checked locking on the companion object makes sure only one database instance
            // is ever built.
            synchronized(TvPlayerDatabase.companion) {
                if (TvPlayerDatabase.instance == null) {
                    val builder = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                    // The migrations chain schema versions 1 through 22 one step at a time, so a
                    // database on any of those versions can be opened.
                    builder.addMigrations(
                        DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4,
                        DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7,
                        DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9, DatabaseMigrations.MIGRATION_9_10,
                        DatabaseMigrations.MIGRATION_10_11, DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13,
                        DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16,
                        DatabaseMigrations.MIGRATION_16_17, DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19,
                        DatabaseMigrations.MIGRATION_19_20, DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22
                    )
                    TvPlayerDatabase.instance = builder.build()
                }
            }
        }
        val db = TvPlayerDatabase.instance!!
        // The update runs only after all four checks, whatever their outcome, because no check
        // stops the method.
        db.playlistDao.updateAdditionalTvgSource(playlistId, tvgSourceId, enabled)
    }

}
