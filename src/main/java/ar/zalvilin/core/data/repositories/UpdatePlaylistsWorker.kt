package ar.zalvilin.core.data.repositories

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ar.zalvilin.core.domain.LastUpdateSettings
import unnamed.PlaylistRepository
import unnamed.UpdateFlags

/**
 * The "update_playlists" work PeriodicWorker enqueues: when PeriodicWorker has found an update due
 * (UpdateFlags), reloads the enabled playlists, on app start only those set to update
 * automatically ("is_on_app_start" in the input), and records when the next one is due.
 */
class UpdatePlaylistsWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        if (!UpdateFlags.takeUpdateRequested()) {
            return Result.success()
        }
        val isOnAppStart = inputData.getBoolean("is_on_app_start", false)
        // A failed update records nothing, so the next PeriodicWorker run finds it due again; it
        // still ends in success, since a failed work would fail all work appended after it.
        if (!PlaylistRepository.updatePlaylists(isOnAppStart)) {
            return Result.success()
        }
        val now = System.currentTimeMillis()
        LastUpdateSettings.lastUpdate = now
        LastUpdateSettings.nextRun = now + LastUpdateSettings.updateIntervalHours * 3600000L
        return Result.success()
    }
}
