package ar.zalvilin.tv.settings.ui.general;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ar.zalvilin.core.domain.AssetCopier;
import ar.zalvilin.tv.R;

import unnamed.ActivityLazyInitializer;
import unnamed.AppClassRef;
import unnamed.BackgroundDispatchers;
import unnamed.BaseActivity;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherHolder;
import unnamed.FlagHolder;
import unnamed.LazyFactory;
import kotlin.Lazy;
import unnamed.MessageDialog;
import unnamed.ObservableData;
import unnamed.ObserverAdapter;
import unnamed.PathSelectionListener;
import unnamed.RestoreBackupDialog;
import unnamed.RestoreBackupViewModel;
import unnamed.ResultHandler;
import unnamed.TaskDispatcher;
import unnamed.TaskScope;
import unnamed.TextUtils2;
import unnamed.ViewModelScopes;
import unnamed.ViewModelTask;

/**
 * Activity that restores a backup from the URI it was started with.
 */
public final class RestoreBackupActivity extends BaseActivity implements PathSelectionListener {
    public static final int STABLE;

    /*- Public properties ========================================================================*/

    public final Lazy viewModel;

    static {
        STABLE = 0;
    }

    public RestoreBackupActivity() {
        ActivityLazyInitializer initializer = new ActivityLazyInitializer(12, this);
        boolean enabled = TextUtils2.ENABLED;
        viewModel = LazyFactory.create(3, initializer);
    }

    /*- Lifecycle methods ========================================================================*/

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A null intent and an intent without data are handled alike: the activity finishes.
            Uri uri = intent != null ? intent.getData() : null;

            if (uri != null) {
                // The dialog receives the URI as a string, not as a Uri.
                RestoreBackupDialog.show(getSupportFragmentManager(), uri.toString());
            } else {
                finish();
            }
        }

        // This sits outside the savedInstanceState check, so the result is observed again after
        // every recreation, not only on first start.
        ObservableData result = ((RestoreBackupViewModel) viewModel.getValue()).result;
        ResultHandler handler = new ResultHandler(27, this);
        result.observe(this, new ObserverAdapter(2, handler));
    }

    /*- Public methods ===========================================================================*/

    /**
     * {@inheritDoc}
     */
    @Override
    public final void restoreFromPath(String path) {
        AppClassRef classRef = AssetCopier.CLASS_REF;
        // Without storage access no restore starts; the user sees an error toast and the activity
        // finishes.
        if (AssetCopier.canAccessStorage()) {
            // The restoring message is shown before the task is launched, so it is visible while
            // the restore runs.
            MessageDialog.show(getSupportFragmentManager(), getString(R.string.msg_backup_restoring), 2);
            RestoreBackupViewModel value = (RestoreBackupViewModel) viewModel.getValue();
            TaskScope scope = ViewModelScopes.scopeOf(value);
            TaskDispatcher dispatcher = DispatcherHolder.DEFAULT;
            // The restore runs on a background dispatcher in the view model's scope, so it is tied
            // to the view model rather than to this activity instance.
            CoroutineLauncher.launch(scope, BackgroundDispatchers.BACKGROUND, 0, new ViewModelTask(path, value, null, 19), 2);
            // Returning here keeps the denied-access path from running after a successful launch.
            return;
        }

        FlagHolder.showToast(this, R.string.err_access_storage_denied);
        finish();
    }
}
