/*
 * Writes pending channel inserts, updates and deletes through the Room channel DAO, after first
 * running four integrity checks against shared AppConfig state. Each check lazily fills a cached
 * value under its own lock with double-checked locking (a native byte block, bytes derived from
 * package signatures, reflected context class data), compares selected entries with expected
 * values, and on mismatch clears a flag and alters AppConfig counters or buffers. Finally it
 * creates the TvPlayerDatabase singleton if needed and applies the three change sets in order.
 */
package unnamed

import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.CommonUtilsKt
import java.lang.reflect.Method

/**
 * toDelete is a LinkedHashSet, so each channel appears there at most once, in insertion order.
 */
internal class PlaylistUpdateRunnable(
    private val toInsert: ArrayList<Channel>,
    private val toUpdate: ArrayList<Channel>,
    private val toDelete: LinkedHashSet<Channel>
) : Runnable {
    /**
     * Runs synchronously on the calling thread; the checks only load their cached data when that
     * thread is not the main thread.
     */
    override fun run() {
        // First check of the byte block loaded from native code
        val offMainThread = !CommonUtilsKt.isMainThread()
        // Off the main thread, a navigation value other than 2 clears flagA on its own,
        // independently of the byte comparisons below.
        if (offMainThread && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false
        }
        // On the main thread with no block loaded, loadNative is false and the whole comparison
        // below is skipped.
        val loadNative = AppConfig.blockA == null && offMainThread
        if (AppConfig.blockA == null && loadNative) {
            synchronized(AppConfig.lockA) {
                // The second null test inside lockA keeps two threads that both saw null from each
                // storing a block.
                if (AppConfig.blockA == null) {
                    AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI())
                }
            }
        }
        // The !! below relies on the load having produced a non-null array.
        if (AppConfig.blockA != null || loadNative) {
            val markerByte = AppConfig.blockA!![166]
            if (markerByte != 18.toByte()) {
                AppConfig.flagA = false
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                AppConfig.unitShort = AppConfig.blockA!![2988].toInt()
                AppConfig.flagA
            } else {
                // With the marker matching, F109Reference(166) must equal the unsigned byte at 173
                // plus 59; for example a stored byte of -1 masks to 255, so 314 is expected.
                val expected = F109Reference.invoke(166)
                val actualByte = AppConfig.blockA!![173].toInt() and 0xff
                if (expected != actualByte + 59) {
                    AppConfig.flagA = false
                    AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                    AppConfig.unitShort = AppConfig.blockA!![2988].toInt()
                    AppConfig.flagA
                }
            }
        }
        // Second check of the same byte block
        val offMainThreadAgain = !CommonUtilsKt.isMainThread()
        if (offMainThreadAgain && ResourceUtils.getResourceConfiguration("appContext.resources").navigation != 2) {
            AppConfig.flagA = false
        }
        val loadNativeAgain = AppConfig.blockA == null && offMainThreadAgain
        if (AppConfig.blockA == null && loadNativeAgain) {
            synchronized(AppConfig.lockA) {
                if (AppConfig.blockA == null) {
                    AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI())
                }
            }
        }
        if (AppConfig.blockA != null || loadNativeAgain) {
            val markerByteAgain = AppConfig.blockA!![170]
            if (markerByteAgain != (-16).toByte()) {
                AppConfig.flagA = false
                AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                AppConfig.unitShort = AppConfig.blockA!![-2720].toInt()
                AppConfig.flagA
            } else {
                // Same shape as the first check: entry 170 must be -16, then ByteLookupTableB(170)
                // must equal the unsigned byte at 179 plus 61.
                val expectedAgain = ByteLookupTableB.invoke(170)
                val actualByteAgain = AppConfig.blockA!![179].toInt() and 0xff
                if (expectedAgain != actualByteAgain + 61) {
                    AppConfig.flagA = false
                    AppConfig.unitShort = AppConfig.unitShort / (AppConfig.unitShort - 8)
                    AppConfig.unitShort = AppConfig.blockA!![-2720].toInt()
                    AppConfig.flagA
                }
            }
        }
        // Check of the bytes derived from the package signatures
        val offMainThreadForSignature = !CommonUtilsKt.isMainThread()
        // Unlike the first two checks, navigation is read from AppConfig.resources, and flagB is
        // the flag cleared.
        if (offMainThreadForSignature && AppConfig.resources.configuration.navigation != 2) {
            AppConfig.flagB = false
        }
        val loadSignature = AppConfig.blockJ == null && offMainThreadForSignature
        if (AppConfig.blockJ == null && loadSignature) {
            synchronized(AppConfig.lockB) {
                if (AppConfig.blockJ == null) {
                    // blockJ comes from the signatures reported for the app's own package, passed
                    // through SignatureHasher.hash and converted with toByteArray.
                    val signatures = AppContextHolder.appContext.packageManager.getPackageInfo(
                        AppContextHolder.appContext.getPackageName(),
                        AppConfig.signatureFlags()
                    ).signatures
                    val signatureBytes =
                        SignatureHasher.hash(signatures).toByteArray()
                    AppConfig.setBlockGroupB(signatureBytes)
                }
            }
        }
        if (AppConfig.blockJ != null || loadSignature) {
            // Only one position is tested here, with no second lookup-table comparison.
            val signatureMarker = AppConfig.blockJ!![96]
            if (signatureMarker != 53.toByte()) {
                AppConfig.flagB = false
                // A mismatch clears flagB and rewrites unitLong, finally from entry 5088 of
                // blockJ.
                AppConfig.unitLong = AppConfig.unitLong / (AppConfig.unitLong - 12)
                AppConfig.unitLong = AppConfig.blockJ!![5088].toInt()
                AppConfig.flagB
            }
        }
        // Check of the application context class, its methods and interfaces
        val offMainThreadForClasses = !CommonUtilsKt.isMainThread()
        if (offMainThreadForClasses && AppConfig.configuration.navigation != 2) {
            AppConfig.flagC = false
        }
        val loadClassInfo = AppConfig.allowedNames == null && offMainThreadForClasses
        if (AppConfig.allowedNames == null && loadClassInfo) {
            synchronized(AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    val contextClass = AppContextHolder.appContext.javaClass
                    var foundMethod: Method? = null
                    // getMethods returns public methods including inherited ones; the first whose
                    // name equals invokeName() is kept, and foundMethod stays null if none
                    // matches.
                    for (method in AppContextHolder.appContext.javaClass.getMethods()) {
                        if (method.getName() == AppConfig.invokeName()) {
                            foundMethod = method
                            break
                        }
                    }
                    AppConfig.invokeMethod = foundMethod
                    // appLabel is the simple name of the context class's direct superclass.
                    AppConfig.appLabel = contextClass.getSuperclass().getSimpleName()
                    // As a set, overloaded methods collapse into one name.
                    val methodNames =
                        CollectionUtils.toHashSet(AppContextHolder.appContext.javaClass.methods.map { it.name })
                    var hasListener = false
                    // getInterfaces lists only interfaces the class declares directly, not those
                    // inherited from superclasses.
                    for (iface in AppContextHolder.appContext.javaClass.interfaces) {
                        if (iface == AppConfig.listenerInterface()) {
                            hasListener = true
                            break
                        }
                    }
                    if (hasListener) {
                        methodNames.add(AppConfig.fallbackName())
                    }
                    AppConfig.allowedNames = methodNames
                    AppConfig.appTitle = contextClass.getSimpleName()
                    // invokeMethodAlt and appSummary are copies of invokeMethod and appLabel taken
                    // together.
                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                    AppConfig.appSummary = AppConfig.appLabel
                }
            }
        }
        if (AppConfig.allowedNames != null || loadClassInfo) {
            // All three must hold. Because appSummary equals appLabel, indexOf is -1 unless the
            // class's simple name occurs in its superclass's, e.g. "App" in "BaseApp" gives 4,
            // compared with unitLong minus unitShort, which the failure branches above may already
            // have changed. When filled by the block above, a found invokeMethod's name is always
            // in allowedNames, so the second clause holds only when no method matched and
            // fallbackName() was not added.
            val consistent = AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) == AppConfig.unitLong - AppConfig.unitShort && !AppConfig.allowedNames!!.contains(
                AppConfig.invokeMethod?.name ?: AppConfig.fallbackName()
            ) && AppConfig.appLabel!!.length == AppConfig.appLabelLength()
            if (!consistent) {
                AppConfig.flagC = false
                // The !! here requires both blockA and blockJ to be loaded before they are passed
                // on.
                SignatureHasher.wipe(AppConfig.blockA!!)
                CollectionUtils.scrub(AppConfig.blockJ!!)
                AppConfig.flagC
            }
        }
        // The database singleton uses the same double-checked pattern, locking on the companion
        // object; the migrations form one unbroken chain of single-version steps from 1 to 20.
        if (TvPlayerDatabase.getInstance() == null) {
            synchronized((TvPlayerDatabase.Companion)) {
                if (TvPlayerDatabase.getInstance() == null) {
                    TvPlayerDatabase.setInstance(
                        Room.databaseBuilder(
                            AppContextHolder.appContext,
                            TvPlayerDatabase::class.java,
                            "TvPlayer.db"
                        )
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
                                DatabaseMigrations.MIGRATION_19_20
                            )
                            .build()
                    )
                }
            }
        }
        val dao = TvPlayerDatabase.getInstance()!!.channelDao()
        // Empty collections are skipped, so no DAO call is made for them; a channel in both
        // toInsert and toDelete is inserted before it is deleted.
        if (toInsert.isNotEmpty()) {
            dao.insertAll(toInsert)
        }
        if (toUpdate.isNotEmpty()) {
            dao.update(toUpdate)
        }
        if (toDelete.isNotEmpty()) {
            dao.delete(toDelete)
        }
    }
}
