/*
 * Builds a new AboutSettingsViewModel for any non-null class and casts it to T unchecked; a null
 * modelClass throws instead.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

public final class ViewModelFactory3 implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass != null) {
            return (T) new AboutSettingsViewModel();
        }
        Intrinsics.throwParameterIsNullException("modelClass");
        throw null;
    }
}
