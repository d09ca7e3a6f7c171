/*
 * Deletes the manual channel positions stored for one channel group, but first runs four runtime
 * integrity checks that share state in AppConfig. The first two checks read a byte block loaded
 * from native code, the third reads a digest of the package signing certificates, and the fourth
 * reads facts about the application context's class. Each check fills its AppConfig field lazily,
 * using double-checked locking under a lock, and then compares the stored values against expected
 * constants; a mismatch clears an AppConfig flag and rewrites shared counters. After the checks,
 * the Room database singleton is built on first use and its DAO performs the delete.
 * DeleteChannelManualPositionsSuspend wraps this call as a suspend lambda that takes a
 * CoroutineScope.
 */
package unnamed

import androidx.room.Room
import android.content.res.Configuration
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A failed check does not return early. It only changes AppConfig state, and the delete still runs
 * unless an exception escapes, such as from the division or a !! on a field that is still null.
 */
suspend fun deleteChannelManualPositions(group: ChannelGroupData) {
    run {
            // Integrity check of the bytes loaded from native code
            val wipeNeeded = !isMainThread()
            // Off the main thread, a device whose navigation is not D-pad clears flagA whether or
            // not the byte comparison below passes.
            if (wipeNeeded && ResourceUtils.configurationOf("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.flagA = false
            }
            // The fetch is attempted only off the main thread, so a call made on the main thread
            // leaves blockA null unless another caller has already filled it.
            val shouldFetch = AppConfig.blockA == null && wipeNeeded
        if (AppConfig.blockA == null && shouldFetch) {
            // Null is checked again inside lockA so that two threads racing past the outer check
            // load the native bytes only once.
            synchronized(AppConfig.lockA) {
                    if (AppConfig.blockA == null) {
                        AppConfig.setBlockGroupA(bytesFromJNI())
                    }
                }
        }
            // resolveIndex turns the constant into a position in blockA; the byte at that position
            // must equal mixed.
            val index = ResourceUtils.resolveIndex(0xA6)
            val mixed: Byte = 0x12
        if (AppConfig.blockA != null || shouldFetch) {
            val blob = AppConfig.blockA!!
            // Both parts must hold: the byte match, and the entry from ByteLookupTableA at index
            // must equal mix applied to 0x3B and the unsigned byte at position mix(7, index).
            val intact = blob[index] == mixed &&
                    (ResourceUtils.lookup(index, ByteLookupTableA) as Number).toInt() ==
                    ResourceUtils.mix(0x3B, AppConfig.blockA!![ResourceUtils.mix(7, index)].toInt() and 0xFF)
            if (!intact) {
                AppConfig.flagA = false
                val base = AppConfig.unitShort
                // Divides by zero when the stored value is 8
                AppConfig.unitShort = base / (base - 8)
                // The failure path ends by overwriting unitShort with a byte of blockA read at
                // index times mixed, so the offset used by the fourth check changes.
                val encUnitShort = AppConfig.blockA!![index * mixed]
                AppConfig.unitShort = encUnitShort.toInt()
            }
        }
            // Repeats the first check with a second index, constant and lookup table; it reuses
            // lockA and blockA, so the bytes filled by the first check are seen here.
            val wipeNeeded2 = !isMainThread()
            if (wipeNeeded2 && ResourceUtils.configurationOf("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.flagA = false
            }
            val shouldFetch2 = AppConfig.blockA == null && wipeNeeded2
        if (AppConfig.blockA == null && shouldFetch2) {
            synchronized(AppConfig.lockA) {
                    if (AppConfig.blockA == null) {
                        AppConfig.setBlockGroupA(bytesFromJNI())
                    }
                }
        }
            val index2 = ResourceUtils.resolveIndex(0xAA)
            val mixed2: Byte = -0x10
        if (AppConfig.blockA != null || shouldFetch2) {
            val blob2 = AppConfig.blockA!!
            val intact2 = blob2[index2] == mixed2 &&
                    (ResourceUtils.lookup(index2, ByteLookupTableB) as Number).toInt() ==
                    ResourceUtils.mix(0x3D, AppConfig.blockA!![ResourceUtils.mix(9, index2)].toInt() and 0xFF)
            if (!intact2) {
                AppConfig.flagA = false
                val base2 = AppConfig.unitShort
                // Divides by zero when the stored value is 8
                AppConfig.unitShort = base2 / (base2 - 8)
                val encUnitShort2 = AppConfig.blockA!![index2 * mixed2]
                AppConfig.unitShort = encUnitShort2.toInt()
            }
        }
            // Integrity check of the signing certificate
            val wipeNeeded3 = !isMainThread()
            if (wipeNeeded3 && AppConfig.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.flagB = false
            }
            val shouldFetch3 = AppConfig.blockJ == null && wipeNeeded3
        if (AppConfig.blockJ == null && shouldFetch3) {
            synchronized(AppConfig.lockB) {
                    if (AppConfig.blockJ == null) {
                        // The signing certificates of the running package are hashed through
                        // ByteUtils.digest, and the result is stored as blockJ.
                        val signatures = AppContextHolder.context.packageManager
                                .getPackageInfo(AppContextHolder.context.packageName, AppConfig.getSignatureFlags()).signatures
                        val digest = ByteUtils.digest(signatures)
                        AppConfig.setBlockGroupB(digest.toByteArray())
                    }
                }
        }
            val index3 = ResourceUtils.resolveIndex(0x60)
            val mixed3: Byte = 0x35
        if (AppConfig.blockJ != null || shouldFetch3) {
            val blob3 = AppConfig.blockJ!!
            // Only one byte of the digest is compared here; a mismatch clears flagB and rewrites
            // unitLong.
            if (blob3[index3] != mixed3) {
                AppConfig.flagB = false
                val base3 = AppConfig.unitLong
                // Divides by zero when the stored value is 12
                AppConfig.unitLong = base3 / (base3 - 12)
                val encUnitLong = AppConfig.blockJ!![mixed3 * index3]
                AppConfig.unitLong = encUnitLong.toInt()
            }
        }
            // Integrity check of the application class
            val wipeNeeded4 = !isMainThread()
            if (wipeNeeded4 && AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                AppConfig.flagC = false
            }
            val shouldFetch4 = AppConfig.allowedNames == null && wipeNeeded4
        if (AppConfig.allowedNames == null && shouldFetch4) {
            synchronized(AppConfig.lockC) {
                    if (AppConfig.allowedNames == null) {
                        val context2 = AppContextHolder.context
                        val clazz = context2.javaClass
                        // Records the first public method of the context's class whose name equals
                        // getInvokeName(), or null when there is none.
                        val chosen = AppContextHolder.context.javaClass.methods.firstOrNull { it.name == AppConfig.getInvokeName() }
                        AppConfig.invokeMethod = chosen
                        AppConfig.appTitle = clazz.superclass.simpleName
                        // The set of public method names gains the fallback name when the class
                        // implements getInterfaceClass().
                        val methodNames = AppContextHolder.context.javaClass.methods.map { it.name }.toHashSet()
                        if (AppContextHolder.context.javaClass.interfaces.any { it == AppConfig.getInterfaceClass() }) {
                            methodNames.add(AppConfig.getFallbackName())
                        }
                        AppConfig.allowedNames = methodNames
                        AppConfig.appLabel = context2.javaClass.simpleName
                        AppConfig.invokeMethodAlt = AppConfig.invokeMethod
                        AppConfig.appSummary = AppConfig.appTitle
                    }
                }
        }
        if (AppConfig.allowedNames != null || shouldFetch4) {
            val summary = AppConfig.appSummary!!
            val label = AppConfig.appLabel!!
            // Passes only when label appears in summary at offset unitLong minus unitShort (for
            // example, with unitLong 5 and unitShort 5, summary must start with label), the
            // recorded method name or the fallback name is absent from allowedNames, and appTitle
            // has the expected length.
            val intact4 = summary.indexOf(label) == AppConfig.unitLong - AppConfig.unitShort &&
                    !AppConfig.allowedNames!!.contains(AppConfig.invokeMethod?.name ?: AppConfig.getFallbackName()) &&
                    AppConfig.appTitle!!.length == AppConfig.getExpectedLabelLength()
            if (!intact4) {
                AppConfig.flagC = false
                // A failure wipes blockA and scrambles blockJ, so later runs of the byte checks
                // see altered data.
                ByteUtils.wipe(AppConfig.blockA!!)
                CollectionUtils.scramble(AppConfig.blockJ!!)
            }
        }
    }
    // Double-checked locking on the companion builds the singleton once. Migrations from 1→2
    // through 21→22 let an existing TvPlayer.db at any of those versions open after a step-by-step
    // upgrade.
    if (TvPlayerDatabase.instance == null) {
        synchronized(TvPlayerDatabase.companion) {
            if (TvPlayerDatabase.instance == null) {
                val builder = Room.databaseBuilder(AppContextHolder.context, TvPlayerDatabase::class.java, "TvPlayer.db")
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
    // Deletes the rows that match the group's type, playlist id and group name together.
    TvPlayerDatabase.instance!!
        .channelManualPositionDao.delete(group.type, group.playlistId, group.groupName)
}

/** The coroutine ChannelGroupViewModel launches: deleteChannelManualPositions for the group. */
class DeleteChannelManualPositionsSuspend(
    private val group: ChannelGroupData,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends only where deleteChannelManualPositions does, and it returns once the delete
     * finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        deleteChannelManualPositions(group)
    }
}
