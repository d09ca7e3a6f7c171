/*
 * Runs integrity checks against shared AppConfig state, then writes a playlist's group and channel
 * sort orders through Room's generated playlist DAO. Each check fills a cached value once under
 * its own lock, compares it with an expected value, and on a mismatch clears flagA, flagB or
 * flagC. The first three checks also overwrite mBlockA or mBlockB, which the last check reads as
 * mBlockB minus mBlockA, so their order matters. The update then runs in one transaction on the
 * DAO's shared prepared statement of a process-wide database.
 */
package unnamed

import androidx.room.Room
import android.content.res.Configuration
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import androidx.sqlite.db.SupportSQLiteStatement

suspend fun setGroupsSorting(
    playlistId: Long,
    groupSorting: SortOrder,
    channelSorting: SortOrder,
) {
    // Check of the first marker in the native key block
    val firstCheckEnabled = !isMainThread()
    // Any navigation mode other than D-pad clears flagA before the marker is read; on a D-pad
    // device flagA keeps its value.
    if (firstCheckEnabled && ResourceHelper.configuration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
        AppConfig.flagA = false
    }
    val firstCheckActive = AppConfig.blockA == null && firstCheckEnabled
    if (AppConfig.blockA == null && firstCheckActive) {
        // Double-checked locking: the inner null test stops two threads that both saw null from
        // fetching the native bytes twice.
        synchronized(AppConfig.blockALock) {
            if (AppConfig.blockA == null) {
                AppConfig.initBlockA(bytesFromJNI())
            }
        }
    }
    val firstIndex = ResourceHelper.generateKey(166)
    val firstMarker: Byte = 18
    if (AppConfig.blockA != null || firstCheckActive) {
        // Fails if the byte at the generated index differs from the marker, or if the table
        // derivation disagrees with one over a second byte; the 0xFF mask reads that byte
        // unsigned, so -16 becomes 240.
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
                // The installed package's signatures, fetched with AppConfig's flags, are reduced
                // to one value by signatureOf and stored as bytes, so the package manager is
                // queried only while blockJ is null.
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
        // Only one byte is compared, with no second derivation; a mismatch clears flagB and
        // rewrites mBlockB.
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
                // Reflection on the runtime class of appContext: the method named
                // targetMethodName, or null when there is none, and below the superclass's simple
                // name and the name of every public method.
                AppConfig.targetMethod = appContext.javaClass.methods.firstOrNull { it.name == AppConfig.targetMethodName() }
                AppConfig.superclassName = jc.superclass.simpleName
                val names = CollectionUtils.toHashSet(appContext.javaClass.methods.map { it.name })
                // Implementing targetInterface adds fallbackMethodName to the set, which makes the
                // contains test below true when targetMethod was null.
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
        // All three must hold. The position of contextClassName in the cached superclass name must
        // equal mBlockB minus mBlockA; an absent name gives -1, which needs mBlockB one below
        // mBlockA. The tested method name must not be among the collected names. The superclass
        // name must be as long as superclassNameLength returns.
        val passed = AppConfig.cachedSuperclassName!!.indexOf(AppConfig.contextClassName!!) == AppConfig.mBlockB - AppConfig.mBlockA &&
            !AppConfig.allowedNames!!.contains(AppConfig.targetMethod?.name ?: AppConfig.fallbackMethodName()) &&
            AppConfig.superclassName!!.length == AppConfig.superclassNameLength()
        if (!passed) {
            AppConfig.flagC = false
            // Failure clears both byte blocks through wipe and clearArray, so every later check in
            // any call compares against what those leave.
            ByteUtils.wipe(AppConfig.blockA!!)
            CollectionUtils.clearArray(AppConfig.blockJ!!)
        }
    }

    // One database per process, built under the companion's lock with the same double-checked null
    // test; later calls reuse it.
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                val builder = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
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
    val statement = dao.__preparedStmtOfUpdateGroupsSorting.acquire()
    // Parameters bind by position: 1 and 2 take the integers the converter gives for the two
    // orders, 3 the playlist id.
    statement.bindLong(1, dao.__converters.fromSortOrder(groupSorting).toLong())
    statement.bindLong(2, dao.__converters.fromSortOrder(channelSorting).toLong())
    statement.bindLong(3, playlistId)
    // The transaction starts before execution so the finally block always ends it; an exception
    // skips setTransactionSuccessful and rolls the update back.
    dao.__db.beginTransaction()
    val frameworkStatement = statement as SupportSQLiteStatement
    try {
        // The affected-row count is dropped, so an unknown playlistId changes nothing and raises
        // no error.
        frameworkStatement.executeUpdateDelete()
        dao.__db.setTransactionSuccessful()
    } finally {
        dao.__db.endTransaction()
        val sharedStatement = dao.__preparedStmtOfUpdateGroupsSorting
        // The shared lock is cleared only when acquire handed back the shared statement itself
        // (release does that test). Any other instance never held that lock.
        sharedStatement.release(statement)
    }
}
