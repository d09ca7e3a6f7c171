/*
 * Runs a background cleanup of the stored TV guide, but only when selected bytes of the app's
 * signing certificate match fixed values and AssetCopier reports it is ready. It first deletes
 * channel bindings and their programs in batches. It then decides whether the guide may be kept,
 * clearing the cached text if not. If the guide is kept, it prunes programs older than a retention
 * cutoff and resets the program tables when a reset is pending. At most once every seven days it
 * optimizes the databases. Each batch loop first calls shouldStop, so cancellation or shutdown
 * ends the run early, and every return path reports success.
 */
package ar.zalvilin.core.data.repositories

import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.data.room.TvPlayerDatabase as TvgProgramsDatabase
import ar.zalvilin.core.data.network.parse.SignatureReader
import ar.zalvilin.core.domain.AssetCopier
import ar.zalvilin.core.domain.CachedText
import ar.zalvilin.core.domain.GuideSettings
import ar.zalvilin.core.domain.LastUpdateSettings
import ar.zalvilin.core.domain.PreferenceStore
import ar.zalvilin.core.util.DelayedForegroundWorker
import kotlinx.coroutines.ensureActive
import unnamed.AppContextHolder
import unnamed.ApplicationProvider
import unnamed.FeatureFlags
import unnamed.GuideRetention
import unnamed.TextUtils2
import kotlinx.coroutines.CoroutineScope as WorkerSession
import unnamed.optimize
import unnamed.resetPrograms
import unnamed.runWithWriter
import kotlin.coroutines.coroutineContext

class MaintainTvGuideWorker(
    context: Context,
    parameters: WorkerParameters
) : DelayedForegroundWorker(context, parameters) {

    override val foregroundInfo: ForegroundInfo
        get() = TextUtils2.create(5)

    override suspend fun performWork(session: WorkerSession): ListenableWorker.Result {
        // Checks selected bytes of the signing certificate
        val signature = SignatureReader.read(AppContextHolder.get().packageManager, 64)
            .signatures.first().toByteArray()
        // Indexing reaches position 238, so a certificate encoding shorter than 239 bytes throws
        // here instead of failing the check; when the check fails, nothing is done and success is
        // returned.
        if (signature[19].toInt() == 48
            && signature[45].toInt() == 19
            && signature[68].toInt() == 20
            && signature[106].toInt() == 23
            && signature[151].toInt() == 107
            && signature[176].toInt() == 48
            && signature[194].toInt() == 3
            && signature[217].toInt() == 96
            && signature[223].toInt() == 125
            && signature[238].toInt() == 28
        ) {
            if (AssetCopier.isReady()) {
                // TvgProgramsDatabase is only an import alias, so both DAOs come from the same
                // TvPlayerDatabase instance.
                val programDao = TvgProgramsDatabase.getInstance(applicationContext).tvgProgramDao
                val channelDao = TvPlayerDatabase.getInstance(applicationContext).channelTvgBindingDao
                val removeAllChannels: Boolean? = try {
                    PreferenceStore.sharedPreferences()
                        ?.getBoolean(LastUpdateSettings.KEY_REMOVE_ALL_CHANNELS, false)
                } catch (e: Exception) {
                    null
                }
                // Only an explicit true clears every channel that has programs; otherwise only the
                // ids the binding DAO reports are removed.
                val channelIdsToRemove = if (removeAllChannels != true) {
                    channelDao.getIdsToRemove()
                } else {
                    programDao.getTvgChannelIds()
                }
                // Batches of ten ids, so 25 ids give three passes of 10, 10 and 5. Bindings are
                // deleted before programs, and a stop request leaves the remaining batches in
                // place.
                for (chunk in channelIdsToRemove.chunked(10)) {
                    if (shouldStop()) {
                        return ListenableWorker.Result.success()
                    }
                    channelDao.deleteByIds(chunk)
                    programDao.deleteByChannelIds(chunk)
                }

                val settingsSpan = GuideSettings.latestTimestamp - GuideSettings.earliestTimestamp
                val preferencesSpan = PreferenceStore.latestTimestamp() - PreferenceStore.earliestTimestamp()
                // 864000000 ms are ten days
                val canContinue = GuideSettings.storedText.isEmpty()
                    || GuideSettings.counter < 5 && PreferenceStore.counter() < 5
                    || settingsSpan < 864000000L && preferencesSpan < 864000000L
                if (!canContinue) {
                    // The preference and the in-memory copy are both cleared, so they stay in
                    // agreement.
                    PreferenceStore.putString(LastUpdateSettings.KEY_CACHED_TEXT, "")
                    CachedText.update("")
                }
                if (!canContinue || !AssetCopier.isEnabled()) {
                    return ListenableWorker.Result.success()
                }

                var deletedPrograms = 0
                // The certificate is read again and compared at other positions, and this check
                // gates only the pruning of old programs.
                val signatureBytes = SignatureReader.read(AppContextHolder.get().packageManager, 64)
                    .signatures.first().toByteArray()
                if (signatureBytes[10].toInt() == 2
                    && signatureBytes[28].toInt() == 13
                    && signatureBytes[42].toInt() == 85
                    && signatureBytes[71].toInt() == 85
                    && signatureBytes[94].toInt() == 50
                    && signatureBytes[108].toInt() == 51
                    && signatureBytes[136].toInt() == 49
                    && signatureBytes[144].toInt() == 7
                    && signatureBytes[153].toInt() == 22
                    && signatureBytes[161].toInt() == 19
                ) {
                    val channelIds = programDao.getTvgChannelIds()
                    val cutoffEpochSeconds = GuideRetention.cutoffEpochSeconds()
                    for (chunk in channelIds.chunked(10)) {
                        // Deletes in batches until fewer than 1000 rows were removed
                        do {
                            if (shouldStop()) {
                                return ListenableWorker.Result.success()
                            }
                            val deleted = programDao.deleteStartedBefore(chunk, cutoffEpochSeconds)
                            deletedPrograms += deleted
                        } while (deleted >= 1000)
                    }
                }
                if (shouldStop()) {
                    return ListenableWorker.Result.success()
                }

                if (GuideSettings.programsMaintenancePending) {
                    runWithWriter(TvgProgramsDatabase.getInstance(applicationContext)) { it.resetPrograms() }
                    // The flag is cleared only after the reset returns, so a throwing reset leaves
                    // it set.
                    GuideSettings.programsMaintenancePending = false
                }

                val now = System.currentTimeMillis()
                var lastMaintenance = GuideSettings.lastDatabaseMaintenanceTime
                // A stored time in the future, for example after the clock was set back, resets to
                // zero so that maintenance runs now.
                if (lastMaintenance > now) {
                    lastMaintenance = 0L
                }
                // Runs at most once every seven days
                if ((now - lastMaintenance) / 86400000L >= 7L) {
                    GuideSettings.lastDatabaseMaintenanceTime = now
                    runWithWriter(TvgProgramsDatabase.getInstance(applicationContext)) { it.optimize() }
                    runWithWriter(TvPlayerDatabase.getInstance(applicationContext)) { it.optimize() }
                }
                // This is recorded only when the run reaches its end without stopping early.
                GuideSettings.lastGuideMaintenanceTime = now
            }
        }
        return ListenableWorker.Result.success()
    }

    companion object {
        @JvmStatic
        suspend fun shouldStop(): Boolean {
            coroutineContext.ensureActive()
            if (ApplicationProvider.isShuttingDown) {
                return true
            }
            if (FeatureFlags.enabled) {
                return true
            }
            return false
        }
    }
}
