/*
 * Starts a backup restore from the data URI of the launching intent by showing a restore dialog
 * with that URI as a string, and finishes at once if there is no URI. The restore itself begins in
 * restoreFromPath, which checks storage access, shows a restoring message and launches the view
 * model's restore task on the IO dispatcher in the view model scope. The view model's result
 * LiveData is observed on every creation, and its values go to a result handler bound to this
 * activity.
 */
package ar.zalvilin.tv.settings.ui.general;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ar.zalvilin.core.domain.AssetCopier;
import ar.zalvilin.tv.R;

import android.widget.Toast;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import unnamed.ActivityLazyInitializer;
import unnamed.BaseActivity;
import unnamed.CharUtils;
import unnamed.ConsumerAdapter2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import unnamed.MessageDialog;
import unnamed.PathSelectionListener;
import unnamed.RestoreBackupDialog;
import unnamed.RestoreBackupViewModel;
import unnamed.ResultHandler;
import unnamed.TextUtils2;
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
        viewModel = LazyKt.lazy(initializer);
    }

    /*- Lifecycle methods ========================================================================*/

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on first creation, because after recreation the fragment manager restores any
        // dialog it already shows.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Uri uri = intent != null ? intent.getData() : null;

            if (uri != null) {
                RestoreBackupDialog.show(getSupportFragmentManager(), uri.toString());
            } else {
                finish();
            }
        }

        // Observing outside the savedInstanceState check keeps the result connected after a
        // configuration change; the observer is tied to this activity's lifecycle and is removed
        // when the activity is destroyed.
        LiveData result = ((RestoreBackupViewModel) viewModel.getValue()).result;
        ResultHandler handler = new ResultHandler(27, this);
        result.observe(this, new ConsumerAdapter2(handler));
    }

    /*- Public methods ===========================================================================*/

    /**
     * {@inheritDoc}
     */
    @Override
    public final void restoreFromPath(String path) {
        // Without storage access the restore never starts; a short toast explains why and the
        // activity closes.
        if (AssetCopier.canAccessStorage()) {
            MessageDialog.show(getSupportFragmentManager(), getString(R.string.msg_backup_restoring), 2);
            RestoreBackupViewModel value = (RestoreBackupViewModel) viewModel.getValue();
            CoroutineScope scope = ViewModelKt.getViewModelScope(value);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Launching in the view model scope lets the restore keep running across activity
            // recreation, and the IO dispatcher keeps the file work off the main thread.
            CharUtils.launch(scope, Dispatchers.getIO(), null, new ViewModelTask(path, value, null, 19), 2, null);
            return;
        }

        Toast.makeText(this, R.string.err_access_storage_denied, Toast.LENGTH_SHORT).show();
        finish();
    }
}
