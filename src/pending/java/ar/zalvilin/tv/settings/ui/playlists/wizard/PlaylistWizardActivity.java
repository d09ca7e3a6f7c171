/*
 * Hosts the playlist wizard. On first creation it picks the root fragment from the view model's
 * playlist id: a new-playlist fragment for id 0 and an edit fragment for any other id. The view
 * model is created lazily and reached through getViewModel. isExitAllowed checks whichever
 * fragment fills the content view and blocks leaving during some view modes of the step and
 * actions fragments.
 */
package ar.zalvilin.tv.settings.ui.playlists.wizard;

import android.os.Bundle;

import unnamed.ActivityValueProducer;
import unnamed.BaseFragment;
import unnamed.BaseActivity;
import unnamed.EditPlaylistFragment;
import unnamed.LazyFactory;
import kotlin.Lazy;
import unnamed.NewPlaylistFragment;
import unnamed.PlaylistActionsFragment;
import unnamed.PlaylistStepFragment;
import unnamed.PlaylistWizardViewModel;
import unnamed.RootFragmentHelper;
import unnamed.TextUtils2;

/**
 * Activity hosting the playlist wizard.
 */
public final class PlaylistWizardActivity extends BaseActivity {
    public static final int STABLE;

    /*- Public properties ========================================================================*/

    public final Lazy viewModel;

    static {
        STABLE = 0;
    }

    public PlaylistWizardActivity() {
        ActivityValueProducer producer = new ActivityValueProducer(27, this);
        boolean enabled = TextUtils2.ENABLED;
        viewModel = LazyFactory.create(3, producer);
    }

    /*- Lifecycle methods ========================================================================*/

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            // Reading the playlist id here resolves the lazy view model for the first time, so it
            // exists before any fragment is added.
            RootFragmentHelper.addAsRoot(this,
                getViewModel().playlistId == 0L ? new NewPlaylistFragment() :
                    new EditPlaylistFragment());
        }
    }

    /**
     * Returns whether leaving is allowed for the step currently shown.
     */
    @Override
    public final boolean isExitAllowed() {
        // The fragment in the content view is the step shown now; a null result matches neither
        // type check and so allows exit.
        BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);

        if (currentFragment instanceof PlaylistStepFragment) {
            int viewMode = ((PlaylistStepFragment) currentFragment).viewMode;

            // Step fragments block exit in view modes 1, 4 and 5; for example, mode 5 falls
            // through to return false, while mode 2 returns true.
            if (viewMode != 1 && viewMode != 5 && viewMode != 4) {
                return true;
            }
        } else {
            if (!(currentFragment instanceof PlaylistActionsFragment)) {
                return true;
            }

            // Actions fragments block exit only in modes 1 and 4, so mode 5 allows leaving here,
            // unlike on a step fragment.
            int viewMode = ((PlaylistActionsFragment) currentFragment).viewMode;

            if (viewMode != 1 && viewMode != 4) {
                return true;
            }
        }

        return false;
    }

    /*- Public methods ===========================================================================*/

    /**
     * Returns the view model for this activity.
     *
     * @return the view model.
     */
    public final PlaylistWizardViewModel getViewModel() {
        return (PlaylistWizardViewModel) viewModel.getValue();
    }
}
