/*
 * Updates the time offset of one TVG source in the Room database, but first runs four checks that
 * share static state in AppConfig. Two checks compare bytes of a block loaded from native code,
 * one compares a byte of the app's signing signature, and one inspects the runtime class of the
 * application context. Each check loads its data once, under its own lock, and only off the main
 * thread. A failed check clears a flag and overwrites a unit field. After the checks, the database
 * singleton is built if needed and the DAO update runs.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread

class SetTvgSourceTimeOffsetAction(private val timeOffset: Int, private val tvgSourceId: Long) {
    /**
     * As an operator, an instance is called like a function. Every call repeats all four checks
     * before the database write.
     */
    suspend operator fun invoke() {

        // Integrity check of the native byte block; a failed check clears flagA and
        // overwrites unitShort (dividing by zero when it is 8)
        isMainThread().let {

            // Runs only off the main thread: flagA is cleared when the looked-up navigation value
            // is not 2.
            if (!it && ResourceUtils.getResourceValue("appContext.resources").navigation != 2) {
                AppConfig.flagA = false
            }

            // Loading happens only when the block is missing and the caller is off the main
            // thread.
            val load = AppConfig.blockA == null && !it

            if (AppConfig.blockA == null && load) {
                synchronized(AppConfig.lockA) {
                    // Checked again inside the lock so two threads that both saw null do not both
                    // call bytesFromJNI and overwrite each other's result.
                    if (AppConfig.blockA == null) {
                        val bytesArray = bytesFromJNI()
                        AppConfig.setBlockGroupB(bytesArray)
                    }
                }
            }

            val u32_69 = ResourceUtils.decodeIndex(166)
            val expected: Byte = 18

            // On the main thread with no block loaded, the check is skipped. Once a block exists,
            // it is checked on any thread.
            if (AppConfig.blockA != null || load) {
                val b1 = AppConfig.blockA!!
                // Both conditions must hold. The `and 0xff` turns the signed byte into 0..255, so
                // a stored -16 compares as 240.
                val valid = b1[u32_69] == expected &&
                    (ResourceUtils.resolveValue(u32_69, ByteLookupTableA.uByteValue) as Number).toInt() ==
                    ResourceUtils.mix(59, AppConfig.blockA!![ResourceUtils.mix(7, u32_69)].toInt() and 0xff)
                if (!valid) {
                    AppConfig.flagA = false
                    AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                    // The read position is the decoded index times the expected byte, e.g. index
                    // 10 reads position 180. This value replaces the result of the division.
                    AppConfig.unitShort = AppConfig.blockA!![u32_69 * expected].toInt()
                }
            }
        }


        // Second check of the native byte block at another position
        isMainThread().let {

            if (!it && ResourceUtils.getResourceValue("appContext.resources").navigation != 2) {
                AppConfig.flagA = false
            }

            val load = AppConfig.blockA == null && !it

            if (AppConfig.blockA == null && load) {
                synchronized(AppConfig.lockA) {
                    if (AppConfig.blockA == null) {
                        val bytesArray = bytesFromJNI()
                        AppConfig.setBlockGroupB(bytesArray)
                    }
                }
            }

            val u32_69 = ResourceUtils.decodeIndex(170)
            val expected: Byte = -16

            if (AppConfig.blockA != null || load) {
                val b1 = AppConfig.blockA!!
                // Same two-part test as the first check, with a different table and different mix
                // arguments.
                val valid = b1[u32_69] == expected &&
                    (ResourceUtils.resolveValue(u32_69, ByteLookupTableB.uByteValue) as Number).toInt() ==
                    ResourceUtils.mix(61, AppConfig.blockA!![ResourceUtils.mix(9, u32_69)].toInt() and 0xff)
                if (!valid) {
                    AppConfig.flagA = false
                    AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                    AppConfig.unitShort = AppConfig.blockA!![u32_69 * expected].toInt()
                }
            }
        }


        // Check of the app's signing signature bytes
        isMainThread().let {

            // Reads navigation from AppConfig.resources directly rather than through a resource
            // lookup.
            if (!it && AppConfig.resources.configuration.navigation != 2) {
                AppConfig.flagB = false
            }

            val load = AppConfig.blockB == null && !it

            if (AppConfig.blockB == null && load) {
                synchronized(AppConfig.lockB) {
                    if (AppConfig.blockB == null) {
                        val signatures = AppContextHolder.get().packageManager
                            .getPackageInfo(AppContextHolder.get().packageName, AppConfig.getSignatureFlags()).signatures
                        // selectSignature picks one signature from the package info. Its raw bytes
                        // become blockB.
                        val byteArray = ByteUtils.selectSignature(signatures).toByteArray()
                        AppConfig.setBlockB(byteArray)
                    }
                }
            }

            val u32_69 = ResourceUtils.decodeIndex(96)
            val expected: Byte = 53

            if (AppConfig.blockB != null || load) {
                val b = AppConfig.blockB!!
                // Only a single byte is compared here, with no second condition.
                if (b[u32_69] != expected) {
                    AppConfig.flagB = false
                    // Integer division: when unitLong is 12, this throws ArithmeticException.
                    AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
                    AppConfig.unitLong = AppConfig.blockB!![expected * u32_69].toInt()
                }
            }
        }


        // Check of the application context class, its methods and interfaces
        isMainThread().let {

            if (!it && AppConfig.configuration.navigation != 2) {
                AppConfig.flagC = false
            }

            // allowedNames marks this check's data as loaded, although appTitle, invokeMethodAlt
            // and appSummary are assigned after it.
            val load = AppConfig.allowedNames == null && !it

            if (AppConfig.allowedNames == null && load) {
                synchronized(AppConfig.lockC) {
                    if (AppConfig.allowedNames == null) {
                        val context_servicey: Context = AppContextHolder.get()
                        val clazz = context_servicey.javaClass
                        // Holds the first public method (inherited ones included) with the target
                        // name, or null if there is none.
                        AppConfig.invokeMethod = AppContextHolder.get().javaClass.methods
                            .find { method -> method.name == AppConfig.getTargetMethodName() }
                        AppConfig.appLabel = clazz.superclass.simpleName
                        val methodNames_servicey = AppContextHolder.get().javaClass.methods
                            .map { method -> method.name }.toHashSet()
                        val binderTokenVal = AppContextHolder.get().javaClass.interfaces

                        // Only interfaces the class declares directly are seen here, not those of
                        // its superclasses.
                        if (binderTokenVal.any { iface -> iface == AppConfig.getTargetInterface() }) {
                            methodNames_servicey.add(AppConfig.getFallbackMethodName())
                        }

                        AppConfig.allowedNames = methodNames_servicey
                        AppConfig.appTitle = context_servicey.javaClass.simpleName
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                        AppConfig.appSummary = AppConfig.appLabel
                    }
                }
            }

            if (!(AppConfig.allowedNames != null || load)) return@let

            // Compares where the class simple name occurs in the superclass simple name. For
            // example, class "MyApp" under "BaseApp" gives -1, while class "App" under "BaseApp"
            // gives 4.
            val normal = AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) == AppConfig.unitLong - AppConfig.unitShort
            // Because of how the set is built, this passes only when no target-named method was
            // found and the fallback name was not added. The superclass name length must also
            // match.
            if (normal &&
                !AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.getFallbackMethodName()) &&
                AppConfig.appLabel!!.length == AppConfig.getFlagCLength()
            ) return@let

            AppConfig.flagC = false

            // Both blocks must already be loaded by the earlier checks, or these non-null
            // assertions throw.
            ByteUtils.release(AppConfig.blockA!!)
            CollectionUtils.release(AppConfig.blockB!!)
        }


        // Every migration from 1 to 22 is registered, because Room fails on open when no migration
        // path exists for a stored version.
        if (TvPlayerDatabase.instance == null) {
            // Double-checked locking on the companion keeps concurrent callers from building two
            // database instances.
            synchronized(TvPlayerDatabase.companion) {
                if (TvPlayerDatabase.instance == null) {
                    TvPlayerDatabase.instance = Room.databaseBuilder(
                        AppContextHolder.get(),
                        TvPlayerDatabase::class.java, "TvPlayer.db"
                    ).addMigrations(
                        DatabaseMigrations.MIGRATION_1_2,
                        DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4,
                        DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6,
                        DatabaseMigrations.MIGRATION_6_7, DatabaseMigrations.MIGRATION_7_8,
                        DatabaseMigrations.MIGRATION_8_9, DatabaseMigrations.MIGRATION_9_10,
                        DatabaseMigrations.MIGRATION_10_11, DatabaseMigrations.MIGRATION_11_12,
                        DatabaseMigrations.MIGRATION_12_13, DatabaseMigrations.MIGRATION_13_14,
                        DatabaseMigrations.MIGRATION_14_15, DatabaseMigrations.MIGRATION_15_16,
                        DatabaseMigrations.MIGRATION_16_17, DatabaseMigrations.MIGRATION_17_18,
                        DatabaseMigrations.MIGRATION_18_19, DatabaseMigrations.MIGRATION_19_20,
                        DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22
                    ).build()
                }
            }
        }
        // At this point the instance was set either earlier or by the block above.
        val tvPlayerDatabase = TvPlayerDatabase.instance!!
        val tvgSourceDao = tvPlayerDatabase.getTvgSourceDao()
        val sourceId1 = tvgSourceId
        val timeOffset1 = timeOffset

        // The offset is passed first and the source id second.
        tvgSourceDao.updateTvgSourceTimeOffset(timeOffset1, sourceId1)
    }

}
