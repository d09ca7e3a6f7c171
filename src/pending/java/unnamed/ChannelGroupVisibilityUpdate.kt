/*
 * Sets the is_visible flag on a list of channel groups in the channel_group_options table. Before
 * the write, it runs four lazily filled checks against shared AppConfig state. Two checks use
 * bytes loaded from a native call into blockA, one uses blockB, taken from a hash of the package
 * signatures, and one uses method names read by reflection from the application context. A failed
 * check clears a flag and overwrites shared fields. It then builds the TvPlayerDatabase singleton
 * if needed and runs one UPDATE, with a placeholder per id, inside a transaction.
 */
package unnamed

import android.content.res.Configuration
import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.CommonUtilsKt
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Method
import androidx.room.util.StringUtil

/**
 * The coroutine scope passed to invoke is never read, and the statement runs on the calling
 * coroutine's thread.
 */
class ChannelGroupVisibilityUpdate(
    val groupIds: List<Long>,
    val visible: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val offMain = !CommonUtilsKt.isMainThread()
        // Off the main thread, any navigation mode other than D-pad clears flagA.
        if (offMain && ResourceUtils.getConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }
        val requiresKey = AppConfig.blockA == null && offMain
        // Double-checked locking: the null test is repeated under lockA, so concurrent callers
        // load the native bytes only once.
        if (AppConfig.blockA == null && requiresKey) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    val rawKey = CommonUtilsKt.bytesFromJNI()
                    AppConfig.setKeyBytes(rawKey)
                }
            }
        }
        val indexA = ResourceUtils.getInt(166)
        // Yields true without looking at blockA when it is still null and requiresKey is false,
        // which is the main-thread case. Otherwise the byte at indexA must equal a fixed value,
        // and a value computed from indexA must equal one derived from another byte of blockA.
        val matchesA = !(AppConfig.blockA != null || requiresKey) || run {
            val encA = AppConfig.blockA!!
            encA[indexA] == 0x12.toByte() && run {
                val instanceA = ResourceUtils.compute(indexA, PrimaryKeyCheck.INSTANCE) as Number
                instanceA.toInt() == ResourceUtils.getInt2(59, AppConfig.blockA!![ResourceUtils.getInt2(7, indexA)].toInt() and 0xFF)
            }
        }
        // On a mismatch, flagA is cleared and unitShort is rewritten from blockA.
        if (!matchesA) {
            AppConfig.flagA = false
            AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
            val encA = AppConfig.blockA!!
            AppConfig.unitShort = encA[indexA * 0x12].toInt()
            val flagARef = AppConfig.flagA
        }
        // Repeats the same load-and-compare sequence against blockA, with a second index and a
        // different expected byte.
        val offMain2 = !CommonUtilsKt.isMainThread()
        if (offMain2 && ResourceUtils.getConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagA = false
        }
        val requiresKey2 = AppConfig.blockA == null && offMain2
        if (AppConfig.blockA == null && requiresKey2) {
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    val rawKey2 = CommonUtilsKt.bytesFromJNI()
                    AppConfig.setKeyBytes(rawKey2)
                }
            }
        }
        val indexB = ResourceUtils.getInt(170)
        val matchesB = !(AppConfig.blockA != null || requiresKey2) || run {
            val encA = AppConfig.blockA!!
            encA[indexB] == 0xF0.toByte() && run {
                val instanceB = ResourceUtils.compute(indexB, SecondaryKeyCheck.INSTANCE) as Number
                instanceB.toInt() == ResourceUtils.getInt2(61, AppConfig.blockA!![ResourceUtils.getInt2(9, indexB)].toInt() and 0xFF)
            }
        }
        if (!matchesB) {
            AppConfig.flagA = false
            AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
            val encALoad = AppConfig.blockA!!
            AppConfig.unitShort = encALoad[indexB * 0xF0.toByte()].toInt()
            val flagAAgain = AppConfig.flagA
        }
        // The third check reads blockB, filled from the app's signing signatures rather than the
        // native call, and compares only a single byte.
        val offMain3 = !CommonUtilsKt.isMainThread()
        if (offMain3 && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagB = false
        }
        val requiresKey3 = AppConfig.blockB == null && offMain3
        if (AppConfig.blockB == null && requiresKey3) {
            synchronized (AppConfig.lockB) {
                if (AppConfig.blockB == null) {
                    // Looks up the app's own package using flags from getBlockO() and hashes the
                    // signatures array it reports.
                    val pkgInfo = AppContextHolder.get().packageManager
                        .getPackageInfo(AppContextHolder.get().packageName, AppConfig.getBlockO())
                    val sigs = pkgInfo.signatures
                    val hash = ByteUtils.hash(sigs)
                    val blockBBytes = hash.toByteArray()
                    AppConfig.setBlockGroupB(blockBBytes)
                }
            }
        }
        val indexC = ResourceUtils.getInt(96)
        val blockBRef = AppConfig.blockB
        val matchesC = !(blockBRef != null || requiresKey3) || run {
            val encB = AppConfig.blockB!!
            encB[indexC] == 0x35.toByte()
        }
        // A mismatch clears flagB and rewrites unitLong.
        if (!matchesC) {
            AppConfig.flagB = false
            AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
            val encB = AppConfig.blockB!!
            AppConfig.unitLong = encB[0x35 * indexC].toInt()
            val flagBRef = AppConfig.flagB
        }
        // The fourth check inspects the application context class by reflection.
        val offMain4 = !CommonUtilsKt.isMainThread()
        if (offMain4 && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.flagC = false
        }
        val requiresKey4 = AppConfig.allowedNames == null && offMain4
        if (AppConfig.allowedNames == null && requiresKey4) {
            synchronized (AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    val ctx = AppContextHolder.get()
                    val ctxClass = ctx.javaClass
                    val methodsList = AppContextHolder.get().javaClass.methods
                    var foundInvokeMethod: Method? = null
                    // Keeps the first public method whose name equals getAllowedNames(), and
                    // leaves it null if none matches.
                    for (m in methodsList) {
                        if (m.name == AppConfig.getAllowedNames()) {
                            foundInvokeMethod = m
                            break
                        }
                    }
                    AppConfig.invokeMethod = foundInvokeMethod
                    // The superclass's simple name becomes appLabel, and later appSummary, for the
                    // string comparison below.
                    val cls = ctxClass.superclass
                    AppConfig.appLabel = cls.simpleName
                    val baseMethods = AppContextHolder.get().javaClass.methods
                    // Class.methods lists public methods including inherited ones, and overloads
                    // share a name, so the hash set collapses those duplicates.
                    val namesList = ArrayList<String>(baseMethods.size)
                    for (mm in baseMethods) {
                        namesList.add(mm.name)
                    }
                    val nameSet = CollectionUtils.toHashSet(namesList)
                    val interfaces = AppContextHolder.get().javaClass.interfaces
                    var containsAlt = false
                    // getInterfaces returns only interfaces the class declares directly, so an
                    // interface reached through a superclass does not match here.
                    for (intf in interfaces) {
                        if (intf == AppConfig.getInvokeMethodAlt()) {
                            containsAlt = true
                            break
                        }
                    }
                    if (containsAlt) {
                        nameSet.add(AppConfig.getLockA())
                    }
                    AppConfig.allowedNames = nameSet
                    AppConfig.appTitle = ctx.javaClass.simpleName
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
        }
        // Passes when the position of title within summary equals unitLong minus unitShort, the
        // resolved method name is absent from the set, and appLabel's length equals getUnitLong().
        // For example, with unitLong 5 and unitShort 3, the search must return 2.
        val nameConditionMet = !(AppConfig.allowedNames != null || requiresKey4) || run {
            val summary = AppConfig.appSummary!!
            val title = AppConfig.appTitle!!
            StringSearch.indexOf(summary, title, 0, false, 6) == AppConfig.unitLong - AppConfig.unitShort && run {
                val allowedName = AppConfig.allowedNames!!
                val resolvedName = AppConfig.invokeMethod?.name ?: AppConfig.getLockA()
                !allowedName.contains(resolvedName) && AppConfig.appLabel!!.length == AppConfig.getUnitLong()
            }
        }
        // On failure, flagC is cleared and both blocks are emptied through ByteUtils and
        // CollectionUtils.
        if (!nameConditionMet) {
            AppConfig.flagC = false
            ByteUtils.clear(AppConfig.blockA!!)
            CollectionUtils.clear(AppConfig.blockB!!)
            val flagCRef = AppConfig.flagC
        }
        // Double-checked locking on the companion, so only the first caller builds the database.
        if (TvPlayerDatabase.instance == null) {
            synchronized (TvPlayerDatabase.Companion) {
                if (TvPlayerDatabase.instance == null) {
                    // Registers nineteen migrations on the builder, so Room can step an existing
                    // TvPlayer.db up from older schema versions.
                    val builder = MediaSessionCompat.`֏`(AppContextHolder.get(), TvPlayerDatabase::class.java, "TvPlayer.db")
                    builder.addMigrations(
                        DatabaseMigrations.MIGRATION_1, DatabaseMigrations.MIGRATION_2, DatabaseMigrations.MIGRATION_3,
                        DatabaseMigrations.MIGRATION_4, DatabaseMigrations.MIGRATION_5, DatabaseMigrations.MIGRATION_6,
                        DatabaseMigrations.MIGRATION_7, DatabaseMigrations.MIGRATION_8, DatabaseMigrations.MIGRATION_9,
                        DatabaseMigrations.MIGRATION_10, DatabaseMigrations.MIGRATION_11, DatabaseMigrations.MIGRATION_12,
                        DatabaseMigrations.MIGRATION_13, DatabaseMigrations.MIGRATION_14, DatabaseMigrations.MIGRATION_15,
                        DatabaseMigrations.MIGRATION_16, DatabaseMigrations.MIGRATION_17, DatabaseMigrations.MIGRATION_18,
                        DatabaseMigrations.MIGRATION_19
                    )
                    TvPlayerDatabase.instance = builder.build() as TvPlayerDatabase
                }
            }
        }
        val db = TvPlayerDatabase.instance!!
        val dao = db.getDao2()

        // Sets is_visible for all given group ids in one statement, inside a transaction
        val groupDao = dao as GroupDao
        // Room's check that this blocking write is not issued from inside a suspending
        // transaction.
        groupDao.db.assertNotSuspendingTransaction()
        val sbQuery = StringBuilder()
        sbQuery.append("UPDATE channel_group_options SET is_visible = ")
        sbQuery.append("?")
        sbQuery.append(" WHERE id IN (")
        // Adds one placeholder per id. With ids [4, 9] the SQL becomes UPDATE
        // channel_group_options SET is_visible = ? WHERE id IN (?,?). An empty list gives IN (),
        // which matches no rows in SQLite.
        val placeholderCount = groupIds.size
        StringUtil.appendPlaceholders(sbQuery, placeholderCount)
        sbQuery.append(")")
        val sqlQuery = sbQuery.toString()
        val stmt = groupDao.db.compileStatement(sqlQuery)
        val visibleValue = if (visible) 1 else 0
        // Index 1 is the visibility placeholder, stored as 1 or 0, so the ids are bound from index
        // 2 upward in list order.
        stmt.bindLong(1, visibleValue.toLong())
        val groupIdsIterator = groupIds.iterator()
        var idx = 2
        while (groupIdsIterator.hasNext()) {
            val groupIdVal = groupIdsIterator.next()
            if (groupIdVal == null) {
                stmt.bindNull(idx)
            } else {
                stmt.bindLong(idx, groupIdVal)
            }
            idx++
        }
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached, and rolls back if execute threw.
        groupDao.db.beginTransaction()
        try {
            stmt.execute()
            groupDao.db.setTransactionSuccessful()
        } finally {
            groupDao.db.endTransaction()
        }
    }
}
