package ar.zalvilin.core.domain2;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import ar.zalvilin.core.data.repositories.UpdatePlaylistsWorker;
import ar.zalvilin.core.domain.AssetCopier;
import ar.zalvilin.core.domain.LastUpdateSettings;

import java.util.LinkedHashMap;

import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.AppStartState;
import unnamed.AssetCopierState;
import unnamed.Conditions;
import unnamed.CoroutineContinuation;
import unnamed.OneTimeRequest;
import unnamed.OneTimeRequestBuilder;
import unnamed.Preferences;
import unnamed.SettingsKeys;
import unnamed.SignatureSource;
import unnamed.SuccessResult;
import unnamed.UpdateFlags;
import unnamed.WorkInputData;
import unnamed.WorkInputDataChecks;
import unnamed.WorkScheduler;

/**
 * Enqueues the playlist update work and decides whether an update should be flagged as requested.
 */
public final class PeriodicWorker extends CoroutineWorker {
   public PeriodicWorker(Context context, WorkerParameters params) {
      super(context, params);
   }

   @Override
   public final Object doWork(CoroutineContinuation continuation) {
      SettingsKeys settingsKeys = SettingsKeys.INSTANCE;
      boolean isOnAppStart = AppStartState.isOnAppStart;
      LinkedHashMap map = new LinkedHashMap<>();
      // Captures the start-up flag before it is cleared at the end of doWork, so the enqueued work
      // sees this run's value.
      map.put("is_on_app_start", isOnAppStart);
      WorkInputData inputData = new WorkInputData(map);
      WorkInputDataChecks.check(inputData);
      OneTimeRequest request = (OneTimeRequest) ((OneTimeRequestBuilder) ((OneTimeRequestBuilder) new OneTimeRequestBuilder(UpdatePlaylistsWorker.class)
            .addTag("auto_update")).setInputData(inputData)).build();
      // The update request is enqueued on every run, before and regardless of the checks below.
      WorkScheduler.getInstance(AppContextHolder.getAppContext()).enqueueUniqueWork("update_playlists", 2, request);
      UpdateFlags updateFlags = UpdateFlags.INSTANCE;
      checks: {
         // On the first run after start-up, if SignatureSource is enabled and the stored
         // preference holds, an update is requested and the interval checks are skipped.
         if (AppStartState.isOnAppStart) {
            Preferences preferences = Preferences.INSTANCE;
            preferences.getClass();
            if (SignatureSource.isEnabled
                  ? Conditions.require(((Boolean) Preferences.delegate.getValue(Preferences.properties[9],
                  preferences)).booleanValue()) : false) {
               AppSettings.INSTANCE.getClass();
               UpdateFlags.setUpdateRequested(true);
               break checks;
            }
         }
         AssetCopierState assetState = AssetCopier.state;
         int intervalHours;
         if (AssetCopier.isAssetsCopied() && AssetCopier.hasSpace() && AssetCopier.isReady()) {
            intervalHours = Preferences.INSTANCE.getUpdateIntervalHours();
         } else {
            // An interval of 0 turns off the time-based checks while assets are not copied, space
            // is lacking or the copier is not ready.
            intervalHours = 0;
         }
         if (intervalHours != 0) {
            long now = System.currentTimeMillis();
            Preferences preferences = Preferences.INSTANCE;
            preferences.getClass();
            long lastUpdate = Conditions.requireNonNegative(((Number) Preferences.longDelegate.getValue(Preferences.properties[10],
                  preferences)).longValue());
            // A last-update time in the future counts as never updated
            if ((now - (lastUpdate > now ? 0L : lastUpdate)) / 3600000L >= intervalHours) {
               AppSettings.INSTANCE.getClass();
               UpdateFlags.setUpdateRequested(true);
            } else {
               // Even inside the interval, an update is requested once the stored next-run time
               // has passed.
               LastUpdateSettings lastUpdateSettings = LastUpdateSettings.INSTANCE;
               lastUpdateSettings.getClass();
               if (now
                     > Conditions.requireNonNegative(((Number) LastUpdateSettings.nextRunDelegate.getValue(LastUpdateSettings.properties[10],
                     lastUpdateSettings)).longValue())) {
                  AppSettings.INSTANCE.getClass();
                  UpdateFlags.setUpdateRequested(true);
               }
            }
         }
      }
      // Cleared on every path, so later runs skip the start-up branch until the flag is set again.
      AppStartState.isOnAppStart = false;
      return new SuccessResult();
   }
}
