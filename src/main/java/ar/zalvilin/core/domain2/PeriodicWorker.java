/*
 * On every run, enqueues a one-off UpdatePlaylistsWorker under the unique name update_playlists,
 * tagged auto_update. Its input says whether this is the first run since start-up. It then decides
 * whether to raise the global update-requested flag. At start-up this happens when
 * AssetCopier.isEnabled() is true and some enabled playlist auto-updates; otherwise it happens
 * when the configured interval or the stored next-run time has passed. It then clears the start-up
 * flag, so only the first run sees it as true, and reports success.
 */
package ar.zalvilin.core.domain2;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import ar.zalvilin.core.data.repositories.UpdatePlaylistsWorker;
import ar.zalvilin.core.domain.AssetCopier;
import ar.zalvilin.core.domain.LastUpdateSettings;
import ar.zalvilin.core.data.room.TvPlayerDatabase;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.AppStartState;
import unnamed.Playlist;
import unnamed.UpdateFlags;

public final class PeriodicWorker extends CoroutineWorker {
   public PeriodicWorker(Context context, WorkerParameters params) {
      super(context, params);
   }

   @Override
   public final Object doWork(Continuation continuation) {
      AppSettings settingsKeys = AppSettings.INSTANCE;
      // Read here because it is cleared at the end of this method.
      boolean isOnAppStart = AppStartState.isOnAppStart;
      LinkedHashMap map = new LinkedHashMap<>();
      map.put("is_on_app_start", isOnAppStart);
      Data inputData = new Data(map);
      Data.toByteArrayInternal(inputData);
      OneTimeWorkRequest request = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(UpdatePlaylistsWorker.class)
            .addTag("auto_update")).setInputData(inputData)).build();
      // APPEND queues this request after any pending update_playlists work instead of replacing
      // it.
      WorkManager.getInstance(AppContextHolder.getAppContext()).enqueueUniqueWork("update_playlists", ExistingWorkPolicy.APPEND, request);
      UpdateFlags updateFlags = UpdateFlags.INSTANCE;
      checks: {
         // On the first run after start-up, if AssetCopier is enabled and a playlist is set to
         // update automatically, an update is requested and the interval checks are skipped.
         if (AppStartState.isOnAppStart) {
            if (AssetCopier.isEnabled()
                  ? hasAutoUpdatePlaylist() : false) {
               AppSettings.INSTANCE.getClass();
               UpdateFlags.setUpdateRequested(true);
               break checks;
            }
         }
         // Stays zero unless all three AssetCopier checks pass, and zero skips both time checks
         // below.
         int intervalHours;
         if (AssetCopier.isAssetsCopied() && AssetCopier.hasSpace() && AssetCopier.isReady()) {
            intervalHours = LastUpdateSettings.INSTANCE.getUpdateIntervalHours();
         } else {
            intervalHours = 0;
         }
         if (intervalHours != 0) {
            // Elapsed time is counted in whole hours by integer division. With the last update 7.5
            // h ago, 27,000,000 / 3,600,000 = 7, which meets an interval of 6; 5.9 h gives 5 and
            // falls through to the next-run check.
            long now = System.currentTimeMillis();
            long lastUpdate = LastUpdateSettings.INSTANCE.getLastUpdate();
            // A last-update time in the future counts as never updated
            if ((now - (lastUpdate > now ? 0L : lastUpdate)) / 3600000L >= intervalHours) {
               AppSettings.INSTANCE.getClass();
               UpdateFlags.setUpdateRequested(true);
            } else {
               LastUpdateSettings lastUpdateSettings = LastUpdateSettings.INSTANCE;
               // Even when the interval has not yet passed, a stored next-run time that has gone
               // by still requests an update.
               if (now
                     > lastUpdateSettings.getNextRun()) {
                  AppSettings.INSTANCE.getClass();
                  UpdateFlags.setUpdateRequested(true);
               }
            }
         }
      }
      // Cleared on every path, so later runs always go straight to the interval checks.
      AppStartState.isOnAppStart = false;
      // Success is returned whatever was decided, because the update itself runs in the worker
      // enqueued above.
      return ListenableWorker.Result.success();
   }

   /** The playlists' own auto-update flag (database): an enabled playlist set to update automatically. */
   private static boolean hasAutoUpdatePlaylist() {
      // Reads every playlist and returns at the first enabled one with auto-update set; an empty
      // table gives false.
      for (Playlist playlist : TvPlayerDatabase.getInstance(AppContextHolder.getAppContext()).getPlaylistDao().getAll()) {
         if (playlist.isEnabled && playlist.autoUpdate) {
            return true;
         }
      }
      return false;
   }
}
