/*
 * Activity that hosts a FileBrowserFragment and turns the back key into navigation through that
 * fragment's history. onCreate adds the fragment only on first creation, and onBackPressed steps
 * back through history until it is empty, then uses the default back behaviour.
 */
package ar.zalvilin.tv.base.ui.filepicker;

import android.os.Bundle;

import unnamed.AppFragment;
import unnamed.BaseActivity;
import unnamed.FileBrowserFragment;
import unnamed.ActivityUtils;
import unnamed.LazyFactory;
import kotlin.Lazy;
import unnamed.NavigatorLambda;
import unnamed.RuntimeFlags;
import unnamed.SetFactory;

public final class FilePickerActivity extends BaseActivity {

    public static final int INITIAL_STATE = 0;
    public final Lazy navigator;

    public FilePickerActivity() {
        final NavigatorLambda navigatorLambda = new NavigatorLambda(3, this);
        boolean flag = RuntimeFlags.enabled;
        // The navigator is created lazily from NavigatorLambda through LazyFactory.
        this.navigator = LazyFactory.create(3, navigatorLambda);
    }

    @Override
    public final void onBackPressed() {
        AppFragment findFragmentById = this.getSupportFragmentManager().findFragmentById(16908290);
        if (!(findFragmentById instanceof FileBrowserFragment)) {
            findFragmentById = null;
        }
        final FileBrowserFragment fileBrowserFragment = (FileBrowserFragment) findFragmentById;
        // No fragment of that type in the container, or an empty history, means the usual back
        // handling.
        if (fileBrowserFragment == null || fileBrowserFragment.history.isEmpty()) {
            super.onBackPressed();
            return;
        }
        // Goes to the last entry of history, passing true and false as navigateTo's two flags.
        fileBrowserFragment.navigateTo((String) SetFactory.peekLast(fileBrowserFragment.history), true, false);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            // A non-null bundle means a recreation whose fragments are restored, so adding one
            // again is skipped.
            ActivityUtils.replaceFragment(this, new FileBrowserFragment());
        }
    }
}
