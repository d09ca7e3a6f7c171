/*
 * Shows the recordings folder guided step fragment as the root of the window's content view. It is
 * added only on first creation, because a recreated activity gets the fragment back from the
 * fragment manager.
 */
package ar.zalvilin.tv.settings.ui.other;

import android.os.Bundle;

import androidx.leanback.app.GuidedStepSupportFragment;

import unnamed.BaseActivity;
import unnamed.RecordingsFolderFragment;

/**
 * Activity where the user chooses the folder for recordings.
 */
public final class RecordingsFolderActivity extends BaseActivity {
    /*- Lifecycle methods ========================================================================*/

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(this, new RecordingsFolderFragment(), android.R.id.content);
        }
    }
}
