/*
 * Adds access to an androidx SavedStateRegistry on top of whatever LifecycleProvider requires.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwnerHolder extends LifecycleProvider {
    SavedStateRegistry getSavedStateRegistry();
}
