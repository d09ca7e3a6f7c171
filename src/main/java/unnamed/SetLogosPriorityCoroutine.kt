/*
 * Runs the same integrity checks on shared AppConfig state as the group-sorting write, then stores
 * a playlist's logo priority through Room's generated playlist DAO. SetLogosPriorityCoroutine
 * wraps that call as a suspend lambda taking a CoroutineScope. The key-block and signature checks
 * each load their data once under a lock and, on a mismatch, clear a flag and rewrite mBlockA or
 * mBlockB. The class check compares against their difference and wipes both blocks on failure. The
 * write binds two parameters in one transaction on a statement shared across callers.
 */
package unnamed

import androidx.room.Room
import android.content.res.Configuration
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import androidx.sqlite.db.SupportSQLiteStatement
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The thread must not be the main one: only off it do the checks load their data, and the write
 * calls assertNotMainThread before acquiring the statement.
 */
suspend fun setLogosPriority(playlistId: Long, priority: LogoPriority) {
    // Check of the first marker in the native key block
    val firstCheckEnabled = !isMainThread()
    if (firstCheckEnabled && ResourceHelper.configuration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    // Holds only on a call off the main thread that finds blockA unloaded; an already loaded
    // blockA is still compared below.
    val firstCheckActive = AppConfig.blockA == null && firstCheckEnabled
    if (AppConfig.blockA == null && firstCheckActive) {
        synchronized(AppConfig.blockALock) {
            if (AppConfig.blockA == null) {
                AppConfig.initBlockA(bytesFromJNI())
            }
        }
    }
    val firstIndex = ResourceHelper.generateKey(166)
    val firstMarker: Byte = 18
    if (AppConfig.blockA != null || firstCheckActive) {
        // Two ways to fail: the byte at the generated index is not 18, or the table derivation
        // differs from the one over another byte read unsigned via 0xFF, where -16 becomes 240.
        if (AppConfig.blockA!![firstIndex] != firstMarker ||
            (ResourceHelper.deriveRecursive(firstIndex, ByteLookupTableA) as Number).toInt() !=
            ResourceHelper.derive(59, AppConfig.blockA!![ResourceHelper.derive(7, firstIndex)].toInt() and 0xFF)
        ) {
            AppConfig.flagA = false
            val previous = AppConfig.mBlockA
            AppConfig.mBlockA = previous / (previous - 8)
            AppConfig.mBlockA = AppConfig.blockA!![firstIndex * firstMarker].toInt()
        }
    }

    // Check of the second marker in the native key block
    val secondCheckEnabled = !isMainThread()
    if (secondCheckEnabled && ResourceHelper.configuration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    val secondCheckActive = AppConfig.blockA == null && secondCheckEnabled
    if (AppConfig.blockA == null && secondCheckActive) {
        synchronized(AppConfig.blockALock) {
            if (AppConfig.blockA == null) {
                AppConfig.initBlockA(bytesFromJNI())
            }
        }
    }
    val secondIndex = ResourceHelper.generateKey(170)
    val secondMarker: Byte = -16
    if (AppConfig.blockA != null || secondCheckActive) {
        // Mirrors the first check with seed 170, ByteLookupTableB and derive arguments 61 and 9;
        // failing either key check affects flagA and mBlockA alike.
        if (AppConfig.blockA!![secondIndex] != secondMarker ||
            (ResourceHelper.deriveRecursive(secondIndex, ByteLookupTableB) as Number).toInt() !=
            ResourceHelper.derive(61, AppConfig.blockA!![ResourceHelper.derive(9, secondIndex)].toInt() and 0xFF)
        ) {
            AppConfig.flagA = false
            val previous = AppConfig.mBlockA
            AppConfig.mBlockA = previous / (previous - 8)
            AppConfig.mBlockA = AppConfig.blockA!![secondIndex * secondMarker].toInt()
        }
    }

    // Check of the app signature
    val signatureCheckEnabled = !isMainThread()
    if (signatureCheckEnabled && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagB = false
    }
    val signatureCheckActive = AppConfig.blockJ == null && signatureCheckEnabled
    if (AppConfig.blockJ == null && signatureCheckActive) {
        synchronized(AppConfig.blockJLock) {
            if (AppConfig.blockJ == null) {
                // Signatures from the installed package are folded by signatureOf into one value
                // whose bytes become blockJ; while blockJ is set the package manager is not asked
                // again.
                val signatures = appContext.packageManager
                    .getPackageInfo(appContext.packageName, AppConfig.getPackageFlags()).signatures
                val signature = ByteUtils.signatureOf(signatures)
                AppConfig.initBlockJ(signature.toByteArray())
            }
        }
    }
    val signatureIndex = ResourceHelper.generateKey(96)
    val signatureMarker: Byte = 53
    if (AppConfig.blockJ != null || signatureCheckActive) {
        // Just one byte of blockJ is compared, with no derivation; failing clears flagB and
        // rewrites mBlockB, the other half of the class check's difference.
        if (AppConfig.blockJ!![signatureIndex] != signatureMarker) {
            AppConfig.flagB = false
            val previous = AppConfig.mBlockB
            AppConfig.mBlockB = previous / (previous - 12)
            AppConfig.mBlockB = AppConfig.blockJ!![signatureMarker * signatureIndex].toInt()
        }
    }

    // Check of the application context class
    val classCheckEnabled = !isMainThread()
    if (classCheckEnabled && AppConfig.appConfiguration.navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagC = false
    }
    val classCheckActive = AppConfig.allowedNames == null && classCheckEnabled
    if (AppConfig.allowedNames == null && classCheckActive) {
        synchronized(AppConfig.allowedNamesLock) {
            if (AppConfig.allowedNames == null) {
                val context = appContext
                val jc = context.javaClass
                // Reflection on appContext's runtime class: the method named targetMethodName,
                // null when absent, then the superclass's simple name and a set of every public
                // method name.
                AppConfig.targetMethod = appContext.javaClass.methods.firstOrNull { it.name == AppConfig.targetMethodName() }
                AppConfig.superclassName = jc.superclass.simpleName
                val names = CollectionUtils.toHashSet(appContext.javaClass.methods.map { it.name })
                // When the class implements targetInterface, fallbackMethodName joins the set, so
                // a missing targetMethod makes the contains test below true and the check fail.
                if (appContext.javaClass.interfaces.any { it == AppConfig.targetInterface() }) {
                    names.add(AppConfig.fallbackMethodName())
                }
                AppConfig.allowedNames = names
                AppConfig.contextClassName = context.javaClass.simpleName
                AppConfig.cachedTargetMethod = AppConfig.targetMethod
                AppConfig.cachedSuperclassName = AppConfig.superclassName
            }
        }
    }
    if (AppConfig.allowedNames != null || classCheckActive) {
        // Passes only if contextClassName's index in the cached superclass name equals mBlockB
        // minus mBlockA (-1 needs mBlockB one below mBlockA), the tested name is absent from the
        // set, and the length matches superclassNameLength.
        val passed = AppConfig.cachedSuperclassName!!.indexOf(AppConfig.contextClassName!!) == AppConfig.mBlockB - AppConfig.mBlockA &&
            !AppConfig.allowedNames!!.contains(AppConfig.targetMethod?.name ?: AppConfig.fallbackMethodName()) &&
            AppConfig.superclassName!!.length == AppConfig.superclassNameLength()
        if (!passed) {
            AppConfig.flagC = false
            // Both blocks are cleared on failure, so the key and signature checks of any later
            // call read whatever wipe and clearArray leave.
            ByteUtils.wipe(AppConfig.blockA!!)
            CollectionUtils.clearArray(AppConfig.blockJ!!)
        }
    }

    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                val builder = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                // Migrations 1 through 22 are all registered so an older database file can be
                // upgraded one version at a time. Dropping one leaves that version step with no
                // path.
                builder.addMigrations(
                    DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5,
                    DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7, DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9,
                    DatabaseMigrations.MIGRATION_9_10, DatabaseMigrations.MIGRATION_10_11, DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13,
                    DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16, DatabaseMigrations.MIGRATION_16_17,
                    DatabaseMigrations.MIGRATION_17_18, DatabaseMigrations.MIGRATION_18_19, DatabaseMigrations.MIGRATION_19_20,
                    DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22
                )
                TvPlayerDatabase.instance = builder.build() as TvPlayerDatabase
            }
        }
    }
    val database = TvPlayerDatabase.instance!!
    val dao = database.playlistDao as PlaylistDaoImpl
    dao.__db.assertNotMainThread()
    // acquire yields the shared statement or, when another caller holds it, a fresh one; either
    // must be released in the finally block.
    val statement = dao.__preparedStmtOfUpdateLogosPriority.acquire()
    // Position 1 takes the integer the converter maps the priority to, position 2 the playlist id.
    statement.bindLong(1, dao.__converters.fromLogoPriority(priority).toLong())
    statement.bindLong(2, playlistId)
    // Beginning before the try lets the finally block always end the transaction; an exception
    // skips setTransactionSuccessful, so the update rolls back.
    dao.__db.beginTransaction()
    val frameworkStatement = statement as SupportSQLiteStatement
    try {
        // The affected-row count is discarded, so a playlistId with no row changes nothing and
        // raises no error.
        frameworkStatement.executeUpdateDelete()
        dao.__db.setTransactionSuccessful()
    } finally {
        dao.__db.endTransaction()
        val sharedStatement = dao.__preparedStmtOfUpdateLogosPriority
        sharedStatement.release(statement)
    }
}

/** The playlist's logos priority write as the coroutine block that PriorityViewModel launches. */
class SetLogosPriorityCoroutine(
    private val playlistId: Long,
    private val priority: LogoPriority,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates straight to setLogosPriority with the captured values; the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        setLogosPriority(playlistId, priority)
    }
}
