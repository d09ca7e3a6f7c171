/*
 * ViewModelProvider factory that builds a fresh RefreshViewModel whatever class is requested.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class RefreshViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <U extends ViewModel> U create(Class<U> modelClass) {
        if (modelClass != null) {
            // The cast is unchecked, so asking for an unrelated class fails only where the caller
            // uses the result.
            return (U) new RefreshViewModel();
        }
        Intrinsics.throwParameterIsNullNPE("modelClass");
        throw null;
    }
}
