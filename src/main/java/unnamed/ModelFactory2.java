/*
 * Serves as a ViewModelProvider factory that rejects a null class but otherwise ignores it,
 * building a new PlaylistUpdatePublisher on each call.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ModelFactory2 implements ViewModelProvider.Factory {
    @Override
    public <U extends ViewModel> U create(Class<U> modelClass) {
        if (modelClass == null) {
            Intrinsics.throwParameterIsNullException("modelClass");
            throw null;
        }
        PlaylistUpdatePublisher model = new PlaylistUpdatePublisher();
        // The cast is unchecked, so a class that is not a PlaylistUpdatePublisher type fails only
        // at the caller's use.
        return (U) model;
    }
}
