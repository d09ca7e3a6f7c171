/*
 * Callbacks for when a support action mode starts and finishes, and a hook that can supply the
 * action mode.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

public interface ActionModeListener {

    void onSupportActionModeFinished(ActionMode mode);

    void onSupportActionModeStarted(ActionMode mode);

    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);
}
