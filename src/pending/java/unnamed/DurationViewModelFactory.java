package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class DurationViewModelFactory implements ViewModelProvider.Factory {
    public final GroupsSortingHelper helper;

    public DurationViewModelFactory(GroupsSortingHelper groupsSortingHelper) {
        this.helper = groupsSortingHelper;
    }

    @Override
    public <U extends ViewModel> U ֏(Class<U> modelClass) {
        // Only a non-null modelClass builds a model, and any such class yields a
        // GroupsSortingViewModel for the args playlistId.
        if (modelClass != null) {
            m20 argsLazy = this.helper.this$0.args;
            k60 kProperty = GroupsSortingFragment2.delegatedProperties[0];
            return (U) new GroupsSortingViewModel(((GroupsSortingFragment2.Args) argsLazy.getValue()).playlistId);
        }
        z40.֏("modelClass");
        throw null;
    }
}
