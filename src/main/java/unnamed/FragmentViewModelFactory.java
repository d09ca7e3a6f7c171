/*
 * Builds a PriorityViewModel for the playlist id in the fragment's arguments, whatever model class
 * is requested.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Builds the PriorityViewModel of the playlist in LogosPriorityFragment2's args. */
public final class FragmentViewModelFactory implements ViewModelProvider.Factory {
    public final LogosPriorityFragment2 fragment;

    public FragmentViewModelFactory(LogosPriorityFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public <U extends ViewModel> U create(Class<U> modelClass) {
        // The arguments are read on each create call, not at construction.
        return (U) new PriorityViewModel(LogosPriorityFragment2.access$getArgs$p(this.fragment).playlistId);
    }
}
