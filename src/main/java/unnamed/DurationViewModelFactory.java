/*
 * Builds a GroupsSortingViewModel for the view model provider, using the playlistId taken from the
 * fragment's arguments.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class DurationViewModelFactory implements ViewModelProvider.Factory {
    public final GroupsSortingFragment2 fragment;

    public DurationViewModelFactory(GroupsSortingFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public <U extends ViewModel> U create(Class<U> modelClass) {
        // Any non-null class yields a new GroupsSortingViewModel, read from args$delegate at call
        // time; null is reported as a null-parameter error naming modelClass.
        if (modelClass != null) {
            return (U) new GroupsSortingViewModel(((GroupsSortingFragment2.Args) this.fragment.args$delegate.getValue()).playlistId);
        }
        Intrinsics.throwParameterIsNullException("modelClass");
        throw null;
    }
}
