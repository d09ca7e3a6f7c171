/*
 * Looks up a program-guide source by URL in the Room database, asks the source repository to
 * register it when no row has it, and then reports through a callback whether the URL was already
 * stored. Before it touches the database, addTvgSource runs a series of checks that read shared
 * fields on AppConfig and fill them when they are empty: a byte block from native code, a hash of
 * the package signatures, and the method names of the application context's class. Each of these
 * fills uses double-checked locking on its own lock. The database singleton is created on first
 * use in the same way.
 */
package unnamed

import androidx.room.Room
import android.content.res.Configuration
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.f108
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the URL to look up and the callback that receives the result. Each call to addTvgSource
 * does one lookup for that URL.
 */
class TvgSourceAdder(
    private val sourceUrl: String,
    private val callback: (Boolean) -> Unit
) {

    /**
     * This is a suspend function, so it runs inside a coroutine. It switches no dispatcher before
     * the DAO and repository calls; only the callback is moved to Dispatchers.IO. The callback
     * gets true only when getIdByUrl found a row before any insert.
     */
    suspend fun addTvgSource() {
        // Integrity checks on the native byte block, the signing certificate and the application class
        if (ResourceUtils.configurationFor("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }
        // The outer null test skips the lock once the block is loaded. The inner test stops a
        // thread that was waiting on lockA from calling bytesFromJNI a second time.
        if (AppConfig.blockA == null) synchronized(AppConfig.lockA) { if (AppConfig.blockA == null) AppConfig.blockA = bytesFromJNI() }
        val idxA = ResourceUtils.pickIndex(33)
        val markerA: Byte = 0xF0.toByte()
        // The check passes only when the byte at idxA equals markerA and f108(idxA) matches
        // combineIndex of 33 and a second byte. That second byte is read as unsigned through and
        // 0xff, so a stored -1 counts as 255.
        if ((AppConfig.blockA!!)[idxA] != markerA || f108(idxA) != ResourceUtils.combineIndex(33, (AppConfig.blockA!![ResourceUtils.combineIndex(2, idxA)].toInt() and 0xff))) {
            AppConfig.flagA = false
            AppConfig.unitShort /= (AppConfig.unitShort - 8)
            AppConfig.unitShort = AppConfig.blockA!![idxA * markerA].toInt()
            AppConfig.flagA
        }

        if (AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagB = false
        }
        // Fills blockJ once under lockB. It reads the package's signatures through PackageManager
        // with the flags from signatureFlags, passes them to ByteUtils.hashSignatures, and keeps
        // the bytes of the result.
        if (AppConfig.blockJ == null) synchronized(AppConfig.lockB) { if (AppConfig.blockJ == null) { val signatures = AppContextHolder.appContext.packageManager.getPackageInfo(AppContextHolder.appContext.packageName, AppConfig.signatureFlags()).signatures; AppConfig.blockJ = ByteUtils.hashSignatures(signatures).toByteArray() } }
        val idxB = ResourceUtils.pickIndex(339)
        val markerB: Byte = 0x0D.toByte()
        // Only the byte at idxB is compared here. No second value is derived, unlike the check on
        // blockA.
        if ((AppConfig.blockJ!!)[idxB] != markerB) {
            AppConfig.flagB = false
            AppConfig.unitLong /= (AppConfig.unitLong - 12)
            AppConfig.unitLong = AppConfig.blockJ!![markerB * idxB].toInt()
            AppConfig.flagB
        }

        if (AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagC = false
        }
        if (AppConfig.allowedNames == null) {
            synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    val holder = AppContextHolder.appContext
                    val enclosing = holder::class.java
                    // Reflects over the public methods of the application context's class, which
                    // getMethods returns including inherited ones. It keeps the first method named
                    // invokeName and records the superclass simple name.
                    AppConfig.invokeMethod = holder::class.java.methods.firstOrNull { it.name == AppConfig.invokeName() }
                    AppConfig.setInvokeOwner(holder::class.java.superclass.simpleName)
                    // fallbackName joins the name set only when the class implements
                    // interfaceClass. A later contains test on that name therefore succeeds only
                    // in that case.
                    AppConfig.allowedNames = (holder::class.java.methods.map { it.name }.toHashSet()).apply { if (holder::class.java.interfaces.any { it == AppConfig.interfaceClass }) add(AppConfig.fallbackName()) }
                    AppConfig.appTitle = enclosing.simpleName
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
        }
        // The check fails in three cases. The first is when appTitle does not start in appSummary
        // at offset unitLong minus unitShort; indexOf gives -1 when it is absent. The second is
        // when invokeName is not among the cached names. The third is when appLabel's length
        // differs from appLabelLength.
        if (AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) != AppConfig.unitLong - AppConfig.unitShort || !AppConfig.allowedNames!!.contains(AppConfig.invokeName()) || AppConfig.appLabel!!.length != AppConfig.appLabelLength()) {
            AppConfig.flagC = false
            ByteUtils.zeroize(AppConfig.blockA!!)
            CollectionUtils.release(AppConfig.blockJ!!)
            AppConfig.flagC
        }

        // The remaining checks only load missing data off the main thread
        val onBgThread = !isMainThread()
        if (onBgThread && ResourceUtils.configurationFor("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }
        // loadC records whether the block was missing on a background thread. On the main thread
        // with no block loaded, the following test is skipped, and nothing is loaded there.
        val loadC = AppConfig.blockA == null && onBgThread
        if (AppConfig.blockA == null && onBgThread) synchronized(AppConfig.lockA) { if (AppConfig.blockA == null) AppConfig.blockA = bytesFromJNI() }
        val idxC = ResourceUtils.pickIndex(166)
        val markerC: Byte = 0x12.toByte()
        // This has the same shape as the first block check. Here the expected value comes from
        // resolveValue with CommonUtilsF109Reference.INSTANCE instead of f108, and combineIndex
        // gets 59 and the byte at combineIndex(7, idxC).
        if ((AppConfig.blockA != null || loadC) && ((AppConfig.blockA!!)[idxC] != markerC || ResourceUtils.resolveValue(idxC, CommonUtilsF109Reference.INSTANCE) != ResourceUtils.combineIndex(59, (AppConfig.blockA!![ResourceUtils.combineIndex(7, idxC)].toInt() and 0xff)))) {
            AppConfig.flagA = false
            AppConfig.unitShort /= (AppConfig.unitShort - 8)
            AppConfig.unitShort = AppConfig.blockA!![idxC * markerC].toInt()
            AppConfig.flagA
        }

        val onBgThreadC = !isMainThread()
        if (onBgThreadC && ResourceUtils.configurationFor("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }
        val loadD = AppConfig.blockA == null && onBgThreadC
        if (AppConfig.blockA == null && onBgThreadC) synchronized(AppConfig.lockA) { if (AppConfig.blockA == null) AppConfig.blockA = bytesFromJNI() }
        val idxD = ResourceUtils.pickIndex(170)
        val markerD: Byte = 0xF0.toByte()
        // This differs from the previous pass only in the picked index, the marker, the table
        // given to resolveValue and the constants passed to combineIndex.
        if ((AppConfig.blockA != null || loadD) && ((AppConfig.blockA!!)[idxD] != markerD || ResourceUtils.resolveValue(idxD, ByteLookupTableB) != ResourceUtils.combineIndex(61, (AppConfig.blockA!![ResourceUtils.combineIndex(9, idxD)].toInt() and 0xff)))) {
            AppConfig.flagA = false
            AppConfig.unitShort /= (AppConfig.unitShort - 8)
            AppConfig.unitShort = AppConfig.blockA!![idxD * markerD].toInt()
            AppConfig.flagA
        }

        val onBgThreadEarly = !isMainThread()
        if (onBgThreadEarly && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagB = false
        }
        val loadE = AppConfig.blockJ == null && onBgThreadEarly
        // The signature hash is loaded here only off the main thread, in the same way as the
        // byte-block passes above.
        if (AppConfig.blockJ == null && onBgThreadEarly) { synchronized(AppConfig.lockB) { if (AppConfig.blockJ == null) { val signatures = AppContextHolder.appContext.packageManager.getPackageInfo(AppContextHolder.appContext.packageName, AppConfig.signatureFlags()).signatures; AppConfig.blockJ = ByteUtils.hashSignatures(signatures).toByteArray() } } }
        val idxE = ResourceUtils.pickIndex(96)
        val markerE: Byte = 0x35.toByte()
        if ((AppConfig.blockJ != null || loadE) && (AppConfig.blockJ!!)[idxE] != markerE) {
            AppConfig.flagB = false
            AppConfig.unitLong = (ResourceUtils.selectBytes(12, AppConfig.unitLong))!![markerE * idxE].toInt()
            AppConfig.flagB
        }

        val onBgThreadF = !isMainThread()
        if (onBgThreadF && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagC = false
        }
        val loadF = AppConfig.allowedNames == null && onBgThreadF
        if (AppConfig.allowedNames == null && onBgThreadF) {
            synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    val holder = AppContextHolder.appContext
                    val enclosing = holder::class.java
                    AppConfig.invokeMethod = holder::class.java.methods.firstOrNull { it.name == AppConfig.invokeName() }
                    AppConfig.setInvokeOwner(holder::class.java.superclass.simpleName)
                    AppConfig.allowedNames = (holder::class.java.methods.map { it.name }.toHashSet()).apply { if (holder::class.java.interfaces.any { it == AppConfig.interfaceClass }) add(AppConfig.fallbackName()) }
                    AppConfig.appTitle = enclosing.simpleName
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
        }
        // Unlike the earlier name test, this one checks the cached method's own name. When no
        // method named invokeName was found, it falls back to fallbackName, which the set holds
        // only for classes that implement interfaceClass.
        if ((AppConfig.allowedNames != null || loadF) && (AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) != AppConfig.unitLong - AppConfig.unitShort || !AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.fallbackName()) || AppConfig.appLabel!!.length != AppConfig.appLabelLength())) {
            AppConfig.flagC = false
            ByteUtils.zeroize(AppConfig.blockA!!)
            CollectionUtils.release(AppConfig.blockJ!!)
            AppConfig.flagC
        }

        // The shared database is built once under the companion's lock. Later calls reuse
        // TvPlayerDatabase.instance, so the builder and its migrations run only on first use.
        if (TvPlayerDatabase.instance == null) {
            synchronized(TvPlayerDatabase.companion) {
                if (TvPlayerDatabase.instance == null) {
                    // The migrations must form an unbroken chain from 1 to 22 so that a database
                    // at any older version can be upgraded in steps. A new schema version needs
                    // its step appended here.
                    TvPlayerDatabase.instance = Room.databaseBuilder(
                        AppContextHolder.appContext,
                        TvPlayerDatabase::class.java, "TvPlayer.db"
                    ).addMigrations(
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
                        DatabaseMigrations.MIGRATION_19_20,
                        DatabaseMigrations.MIGRATION_20_21,
                        DatabaseMigrations.MIGRATION_21_22
                    ).build()
                }
            }
        }
        val db = TvPlayerDatabase.instance!!

        val xmlTvSourceDao = db.getTvgSourceDao()
        // A null result means no row has this URL yet. The value is used only for that null test
        // and for the callback.
        val existingSource = xmlTvSourceDao.getIdByUrl(sourceUrl)

        if (existingSource == null) {
            // Registers the URL through the repository. The id it returns is not used here.
            TvgSourceRepository.INSTANCE.getSourceId(sourceUrl, false, true)
        }

        // Reports whether the source was already stored
        withContext(Dispatchers.IO) {
            // existingSource was read before the repository call, so a new URL reports false even
            // after the repository has stored it.
            callback(existingSource != null)
        }
    }
}
