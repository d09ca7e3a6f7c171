/*
 * Saves a TV-guide source URL unless that URL is already stored, then tells the caller on the main
 * thread whether it was already there. invokeSuspend asks tvgSourceDao for an id matching the URL,
 * writes the URL to the row for sourceId and schedules a guide refresh only when none is found,
 * and passes that finding to onUrlSaved. Every database access goes through checkedDatabase. It
 * first runs four comparison blocks over values cached in AppConfig, clearing AppConfig flags and
 * calling failure hooks when a comparison fails. It then lazily builds the shared Room database
 * with double-checked locking.
 */
package unnamed

import android.content.Context
import android.content.pm.Signature
import android.content.res.Configuration
import androidx.room.Room
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetTvgSourceUrlContinuation(
    private val url: String,
    private val sourceId: Long,
    private val onUrlSaved: (Boolean) -> Unit
) {
    /**
     * alreadySaved is true for any id returned by getIdByUrl, and that id is not compared with
     * sourceId. In that case nothing is written, no refresh is scheduled, and the callback gets
     * true.
     */
    suspend fun invokeSuspend() {
        val existing = checkedDatabase().tvgSourceDao.getIdByUrl(url)
        val alreadySaved = existing != null
        if (!alreadySaved) {
            checkedDatabase().tvgSourceDao.updateUrl(sourceId, url)
            TvGuideRepository.scheduleTvGuideUpdate()
        }
        // The callback runs on Dispatchers.Main only after any write and scheduling have finished,
        // so UI code inside onUrlSaved sees the stored state.
        withContext(Dispatchers.Main) {
            onUrlSaved(alreadySaved)
        }
    }

    // Runs the integrity checks, then returns the lazily created database instance.
    private fun checkedDatabase(): TvPlayerDatabase {
        // isMain holds the negation of isMainThread(). The navigation test and the lazy fill below
        // therefore only run when isMainThread() reports false.
        val isMain = !isMainThread()
        // Any navigation type other than NAVIGATION_DPAD clears flag A. For example, a device
        // reporting NAVIGATION_NONAV does.
        if (isMain && ResourceUtils.configurationFor("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagA(false)
        }
        val needCompute = AppConfig.getBlockA() == null && isMain
        // This is double-checked locking. The outer test avoids taking lockA once block A exists,
        // and the inner test under the lock ensures that only the first thread stores the
        // bytesFromJNI result.
        if (AppConfig.getBlockA() == null && needCompute) {
            synchronized(AppConfig.getLockA()) {
                if (AppConfig.getBlockA() == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }
        val index = 166
        val expected: Byte = 18
        if (AppConfig.getBlockA() != null || needCompute) {
            // Block A passes only if its byte at 166 equals 18 and ByteLookupTableA(166) equals
            // mix(59, b). Here b is the byte at mix(7, 166), read as unsigned, so a stored -16
            // enters mix as 240.
            val intact = AppConfig.getBlockA()!![index] == expected &&
                (ByteLookupTableA(index) as Number).toInt() ==
                ResourceUtils.mix(59, AppConfig.getBlockA()!![ResourceUtils.mix(7, index)].toInt() and 0xFF)
            if (!intact) {
                AppConfig.setFlagA(false)
                // On failure the marker is taken from the decoded bytes at index 166 * 18 = 2988,
                // and then the A failure hook runs.
                AppConfig.setMarkerA(ResourceUtils.decodeBytes(8, AppConfig.getUnitShort())!![index * expected])
                AppConfig.afterCheckFailedA()
            }
        }

        // This repeats the block-A check with index 170, expected byte -16, lookup table B and mix
        // salts 61 and 9.
        val isMain2 = !isMainThread()
        if (isMain2 && ResourceUtils.configurationFor("appContext.resources").navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagA(false)
        }
        val needCompute2 = AppConfig.getBlockA() == null && isMain2
        if (AppConfig.getBlockA() == null && needCompute2) {
            synchronized(AppConfig.getLockA()) {
                if (AppConfig.getBlockA() == null) {
                    AppConfig.setBlockA(bytesFromJNI())
                }
            }
        }
        val index2 = 170
        val expected2: Byte = -16
        if (AppConfig.getBlockA() != null || needCompute2) {
            val intact = AppConfig.getBlockA()!![index2] == expected2 &&
                (ByteLookupTableB(index2) as Number).toInt() ==
                ResourceUtils.mix(61, AppConfig.getBlockA()!![ResourceUtils.mix(9, index2)].toInt() and 0xFF)
            if (!intact) {
                AppConfig.setFlagA(false)
                AppConfig.setMarkerA(ResourceUtils.decodeBytes(8, AppConfig.getUnitShort())!![index2 * expected2])
                AppConfig.afterCheckFailedA()
            }
        }

        val isMain3 = !isMainThread()
        if (isMain3 && AppConfig.getAppResources().configuration.navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagB(false)
        }
        // The third block guards its one-time fill with lockB. The fill hashes the package signing
        // signatures fetched with AppConfig's flags and stores the bytes through setBlockGroupB.
        val needCompute3 = AppConfig.getBlockJ() == null && isMain3
        if (AppConfig.getBlockJ() == null && needCompute3) {
            synchronized(AppConfig.getLockB()) {
                if (AppConfig.getBlockJ() == null) {
                    val signatures: Array<Signature> = AppContextHolder.get().packageManager
                        .getPackageInfo(AppContextHolder.get().packageName, AppConfig.getSignatureFlags()).signatures!!
                    AppConfig.setBlockGroupB(SignatureHasher.pick(signatures).toByteArray())
                }
            }
        }
        val index3 = 96
        val expected3: Byte = 53
        if (AppConfig.getBlockJ() != null || needCompute3) {
            // Block J fails when its byte at 96 differs from 53. The marker then comes from the
            // unpacked bytes at 53 * 96 = 5088.
            if (AppConfig.getBlockJ()!![index3] != expected3) {
                AppConfig.setFlagB(false)
                AppConfig.setMarkerB(ResourceUtils.unpackBytes(-12, AppConfig.getUnitLong())!![expected3 * index3])
                AppConfig.afterCheckFailedB()
            }
        }

        val isMain4 = !isMainThread()
        if (isMain4 && AppConfig.getConfiguration().navigation != Configuration.NAVIGATION_DPAD) {
            AppConfig.setFlagC(false)
        }
        val needCompute4 = AppConfig.getAllowedNames() == null && isMain4
        if (AppConfig.getAllowedNames() == null && needCompute4) {
            synchronized(AppConfig.getLockC()) {
                // The fill records several values: the public method named by getLookupMethodName
                // (or null), the superclass simple name as label and summary, the class simple
                // name as title, and the set of all public method names. The fallback name is
                // added to that set when the class implements the marker interface.
                if (AppConfig.getAllowedNames() == null) {
                    val appCtx: Context = AppContextHolder.get()
                    val appClass = appCtx.javaClass
                    AppConfig.setInvokeMethod(AppContextHolder.get().javaClass.methods.firstOrNull { m -> m.name == AppConfig.getLookupMethodName() })
                    val appClassName = appClass.superclass.simpleName
                    AppConfig.setAppLabel(appClassName)
                    val allowedNamesSet = AppContextHolder.get().javaClass.methods.map { m -> m.name }.toHashSet()
                    if (AppContextHolder.get().javaClass.interfaces.any { i -> i == AppConfig.getMarkerInterface() }) {
                        allowedNamesSet.add(AppConfig.getFallbackMethodName())
                    }
                    AppConfig.setAllowedNames(allowedNamesSet)
                    AppConfig.setAppTitle(appClass.simpleName)
                    AppConfig.setCheckedMethod(AppConfig.getInvokeMethod())
                    AppConfig.setAppSummary(AppConfig.getAppLabel())
                }
            }
        }
        if (AppConfig.getAllowedNames() != null || needCompute4) {
            // Any method found by name is also in allowedNames, so the second condition holds only
            // when no lookup method exists and the fallback name was not added. The summary must
            // also contain the title at offset unitLong - unitShort, and the label must have the
            // expected length.
            val intact = AppConfig.getAppSummary()!!.indexOf(AppConfig.getAppTitle()!!) ==
                AppConfig.getUnitLong() - AppConfig.getUnitShort() &&
                !AppConfig.getAllowedNames()!!.contains(AppConfig.getInvokeMethod()?.name ?: AppConfig.getFallbackMethodName()) &&
                AppConfig.getAppLabel()!!.length == AppConfig.getExpectedLabelLength()
            if (!intact) {
                AppConfig.setFlagC(false)
                // A failure here clears both cached byte blocks before the C hook runs.
                SignatureHasher.wipe(AppConfig.getBlockA()!!)
                CollectionUtils.clearBytes(AppConfig.getBlockJ()!!)
                AppConfig.afterCheckFailedC()
            }
        }

        // The instance is created once under the companion's lock. The migrations chain from
        // schema version 1 to 22, so Room can upgrade any older database step by step instead of
        // failing on open.
        if (TvPlayerDatabase.companion.getInstance() == null) {
            synchronized(TvPlayerDatabase.companion) {
                if (TvPlayerDatabase.companion.getInstance() == null) {
                    TvPlayerDatabase.companion.setInstance(
                        Room.databaseBuilder(
                            AppContextHolder.get(),
                            TvPlayerDatabase::class.java,
                            "TvPlayer.db",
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
                            DatabaseMigrations.MIGRATION_19_20, DatabaseMigrations.MIGRATION_20_21, DatabaseMigrations.MIGRATION_21_22,
                        ).build()
                    )
                }
            }
        }
        return TvPlayerDatabase.companion.getInstance()!!
    }
}
