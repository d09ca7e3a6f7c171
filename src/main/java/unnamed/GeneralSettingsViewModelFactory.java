/*
 * ViewModelProvider factory that returns a new GeneralSettingsViewModel for any non-null requested
 * class; a null class ends in an exception.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class GeneralSettingsViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final <U extends ViewModel> U create(Class<U> cls) {
        if (cls != null) {
            return (U) new GeneralSettingsViewModel();
        }
        Intrinsics.throwParameterIsNullNPE("modelClass");
        throw null;
    }
}
