/*
 * Builds DataViewModel instances for ViewModelProvider, using the repository reached through the
 * held fragment.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory8 implements ViewModelProvider.Factory {
    public final FragmentHolder owner;

    public ViewModelFactory8(FragmentHolder owner) {
        this.owner = owner;
    }

    @Override
    public <U extends ViewModel> U create(Class<U> modelClass) {
        // Ignores modelClass, so every request yields a new DataViewModel built on each call.
        return (U) (new DataViewModel(TvGuideSourceSettingsFragment.getRepository(owner.fragment).repository));
    }
}
