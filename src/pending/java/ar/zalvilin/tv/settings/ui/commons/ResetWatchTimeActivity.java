/*
 * Places the watch time reset fragment as the root fragment through a helper, only on first
 * creation, since after recreation the fragment manager restores the fragment it already holds.
 */
package ar.zalvilin.tv.settings.ui.commons;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ResetWatchTimeFragment;
import unnamed.RootFragmentHelper;

/**
 * Activity where the user resets the watch time.
 */
public final class ResetWatchTimeActivity extends BaseActivity {
    /*- Lifecycle methods ========================================================================*/

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            RootFragmentHelper.addAsRoot(this, new ResetWatchTimeFragment());
        }
    }
}
