package unnamed;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

/**
 * Base of the main screen's fragments. MainActivity passes the input it receives to the fragment
 * in its container: key events, long presses, back presses and user activity. A child list tells
 * its parent about a click through onChildItemClicked. Every hook here leaves the input unhandled,
 * so a fragment handles only what it overrides.
 */
public class BaseFragment extends Fragment {

    public BaseFragment() {
        super();
    }

    /**
     * The layout is inflated by Fragment.onCreateView.
     */
    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Called from the activity's dispatchKeyEvent before the normal dispatch. Returning true
     * consumes the event.
     */
    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    /**
     * Called first on a back press. Returning true consumes it, and the activity does nothing
     * more.
     */
    public boolean onBackPressedHandled() {
        return false;
    }

    /**
     * Called from the activity's onKeyLongPress. Returning false lets the activity handle the long
     * press.
     */
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Called from the activity's onUserInteraction while this fragment has a view.
     */
    public void onUserActivity() {
    }

    /**
     * Called by a child fragment when an item of its list is clicked.
     */
    public void onChildItemClicked() {
    }
}
