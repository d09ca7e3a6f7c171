/*
 * Stores a custom name for a channel group in the Room database after a chain of integrity checks.
 * Each check lazily fills a shared AppConfig field under its own lock when called off the main
 * thread: native bytes from bytesFromJNI, a hash of the package signing certificates, or a set of
 * method names of the application context class. It then compares chosen entries against expected
 * values. A failed check clears flagA, flagB or flagC, and the last one also clears blockA and
 * blockB. Then the TvPlayerDatabase singleton is built on first use and the DAO writes the name;
 * SetCustomGroupName wraps this for a coroutine launch.
 */
package unnamed

import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread

suspend fun setCustomGroupName(groupId: Long, groupName: String?) {
    // Verify the native key bytes, the signing certificate hash and the application context class
    var offMainThread = isMainThread().not()
    var matches = false
    if (offMainThread) {
        // 2 is Configuration.NAVIGATION_DPAD; a device without D-pad navigation clears flagA.
        matches = appContext.resources.configuration.navigation == 2
        if (matches.not()) {
            AppConfig.flagA = false
        }
    }
    if (AppConfig.blockA == null && offMainThread) {
        // The second null test inside the lock lets only one thread call bytesFromJNI.
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
    }

    // The byte at this index must equal 18. The byte at compute(7, index), passed through
    // compute(59, …), must also equal the entry that ByteLookupTableA gives for the index.
    var index = ResourceUtils.getInt(166)
    if (AppConfig.blockA != null || offMainThread) {
        val block = AppConfig.blockA!!
        matches = block[index] == 18.toByte()
        if (matches) {
            val expected = (ResourceUtils.getValue(index, ByteLookupTableA) as Number).toInt()
            val bytes = AppConfig.blockA!!
            val position = ResourceUtils.compute(7, index)
            // and(255) reads the byte as unsigned, so -1 becomes 255 before compute.
            matches = expected == ResourceUtils.compute(59, bytes[position].toInt().and(255))
        }
        if (matches.not()) {
            AppConfig.flagA = false
            AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
            val bytes = AppConfig.blockA!!
            val factor = 18.toShort()
            AppConfig.unitShort = bytes[index * factor].toInt()
        }
    }
    offMainThread = isMainThread().not()
    if (offMainThread) {
        matches = appContext.resources.configuration.navigation == 2
        if (matches.not()) {
            AppConfig.flagA = false
        }
    }
    if (AppConfig.blockA == null && offMainThread) {
        synchronized(AppConfig.lockA) {
            if (AppConfig.blockA == null) {
                AppConfig.blockA = bytesFromJNI()
            }
        }
    }

    // Same check again with expected byte -16, ByteLookupTableB and compute steps 9 and 61.
    index = ResourceUtils.getInt(170)
    if (AppConfig.blockA != null || offMainThread) {
        val block = AppConfig.blockA!!
        matches = block[index] == (-16).toByte()
        if (matches) {
            val expected = (ResourceUtils.getValue(index, ByteLookupTableB) as Number).toInt()
            val bytes = AppConfig.blockA!!
            val position = ResourceUtils.compute(9, index)
            matches = expected == ResourceUtils.compute(61, bytes[position].toInt().and(255))
        }
        if (matches.not()) {
            AppConfig.flagA = false
            AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
            val bytes = AppConfig.blockA!!
            val factor = (-16).toShort()
            AppConfig.unitShort = bytes[index * factor].toInt()
        }
    }
    offMainThread = isMainThread().not()
    if (offMainThread) {
        // This pass reads the configuration through AppConfig.resources and clears flagB instead
        // of flagA.
        matches = AppConfig.resources.configuration.navigation == 2
        if (matches.not()) {
            AppConfig.flagB = false
        }
    }
    if (AppConfig.blockB == null && offMainThread) {
        synchronized(AppConfig.lockB) {
            if (AppConfig.blockB == null) {
                // blockB holds the hash of the app's signing certificates as bytes, fetched with
                // the flags from getPackageFlags.
                AppConfig.blockB = SignatureHasher.hash(appContext.packageManager.getPackageInfo(appContext.packageName, AppConfig.getPackageFlags()).signatures)
                    .toByteArray()
            }
        }
    }
    val hashIndex = ResourceUtils.getInt(96)
    if (AppConfig.blockB != null || offMainThread) {
        // Only the single byte at hashIndex is compared, against 53.
        if (AppConfig.blockB!![hashIndex] != 53.toByte()) {
            AppConfig.flagB = false
            AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
            val bytes = AppConfig.blockB!!
            val factor = 53.toByte()
            AppConfig.unitLong = bytes[hashIndex * factor].toInt()
        }
    }
    offMainThread = isMainThread().not()
    if (offMainThread && AppConfig.configuration.navigation != 2) {
        AppConfig.flagC = false
    }

    if (AppConfig.allowedNames == null && offMainThread) {
        // AppConfig.blockC serves as the monitor while allowedNames is built.
        synchronized(AppConfig.blockC) {
            if (AppConfig.allowedNames == null) {

                val context = appContext
                val contextClass = context.javaClass

                // javaClass.methods includes inherited public methods; invokeMethod is the first
                // one named getTargetMethodName, or null if there is none.
                AppConfig.invokeMethod = appContext.javaClass.methods.firstOrNull { it.name == AppConfig.getTargetMethodName() }
                // appLabel is the simple name of the context class's superclass.
                AppConfig.appLabel = contextClass.superclass.simpleName
                val methodNames = mutableListOf<String>()
                for (item in appContext.javaClass.methods) {
                    methodNames += item.name
                }

                val names = CollectionUtils.toHashSet(methodNames)

                matches = false
                // getInterfaces lists only interfaces the class declares itself, not those of its
                // superclasses.
                for (item in appContext.javaClass.interfaces) {

                    if (item == AppConfig.getInterfaceClass()) {

                        matches = true
                        break
                    }
                }
                if (matches) {

                    // Implementing the interface adds getExtraName to the set, so the name test
                    // below fails when invokeMethod is null.
                    names.add(AppConfig.getExtraName())
                }

                AppConfig.allowedNames = names
                AppConfig.appTitle = contextClass.simpleName
                AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                AppConfig.appSummary = AppConfig.appLabel
            }
        }
    }

    if (AppConfig.allowedNames != null || offMainThread) {
        // All three must hold: appTitle's position in appSummary equals unitLong - unitShort, the
        // target method name (or getExtraName when invokeMethod is null) is absent from
        // allowedNames, and appLabel's length equals getLabelLength.
        val passed = AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) == AppConfig.unitLong - AppConfig.unitShort &&
            !AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.getExtraName()) &&
            AppConfig.appLabel!!.length == AppConfig.getLabelLength()
        if (passed.not()) {

            AppConfig.flagC = false
            // The blocks keep their references after clearing, so the lazy loads above never
            // refill them.
            ByteUtils.clear(AppConfig.blockA!!)
            CollectionUtils.clear(AppConfig.blockB!!)
        }
    }
    // Lazily create the database
    if (TvPlayerDatabase.instance == null) {
        // Double-checked on the companion so only one database instance is built.
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {

                // The migrations chain every schema step from 1 to 22; without a path from the
                // on-disk version, Room fails when it opens the database.
                TvPlayerDatabase.instance = Room.databaseBuilder(appContext, TvPlayerDatabase::class.java, "TvPlayer.db")
                    .addMigrations(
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
                    )
                    .build()
            }
        }
    }

    TvPlayerDatabase.instance!!.channelGroupOptionsDao.setCustomGroupName(groupId, groupName)
}

/** The coroutine ChannelGroupViewModel launches: stores the group's custom name. */
class SetCustomGroupName(
    private val groupId: Long,
    private val groupName: String?,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Runs the checks and the write in the launching coroutine's context; scope is not read.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        setCustomGroupName(groupId, groupName)
    }
}
