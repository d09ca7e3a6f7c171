/*
 * Creates a fresh SignalHolder for every ViewModel request, whatever class is asked for.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ModelFactory implements ViewModelProvider.Factory {
    @Override
    public <U extends ViewModel> U create(Class<U> cls) {
        return (U) new SignalHolder();
    }
}
