/*
 * Factory that ignores which class is requested and returns a new UpdateChecker cast to the
 * caller's type. A null class is rejected.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory4 implements ViewModelProvider.Factory {
    @Override
    public <U extends ViewModel> U create(Class<U> cls) {
        if (cls == null) {
            Intrinsics.throwParameterIsNullNPE("modelClass");
            throw null;
        }
        return (U) new UpdateChecker();
    }
}
