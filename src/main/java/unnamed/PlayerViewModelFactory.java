/*
 * Creates a fresh PlayerViewModel for every request, whatever class is asked for, after rejecting
 * a null class with an exception.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class PlayerViewModelFactory implements ViewModelProvider.Factory {
    @Override
    @SuppressWarnings("unchecked")
    public <U extends ViewModel> U create(Class<U> modelClass) {
        if (modelClass == null) {
            Intrinsics.throwParameterIsNullNPE("modelClass");
            throw null;
        }
        return (U) new PlayerViewModel();
    }
}
