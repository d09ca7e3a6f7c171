package ar.zalvilin.core.data.repositories

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.PlaylistRepository

/**
 * The "update_playlists" work PeriodicWorker enqueues: reloads the enabled playlists, on app start
 * only those set to update automatically ("is_on_app_start" in the input).
 */
class UpdatePlaylistsWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val isOnAppStart = inputData.getBoolean("is_on_app_start", false)
        return if (PlaylistRepository.updatePlaylists(isOnAppStart)) Result.success() else Result.failure()
    }
}
