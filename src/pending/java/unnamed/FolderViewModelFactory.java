package unnamed;

import java.util.List;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class FolderViewModelFactory implements ViewModelProvider.Factory {

    public final FilePickerHolder holder;

    public FolderViewModelFactory(FilePickerHolder holder) {
        this.holder = holder;
    }

    /**
     * Always builds a FileListViewModel, whatever modelClass asks for, from the fragment's current
     * folder and args.
     */
    @Override
    public <U extends ViewModel> U create(Class<U> modelClass) {
        if (modelClass == null) {
            Intrinsics.throwParameterIsNullNPE("modelClass");
            throw null;
        }
        FilePickerFragment fragment = holder.fragment;
        String currentPath = fragment.currentFolderPath;
        // currentFolderPath must be set before the first create call, or this throws.
        if (currentPath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentFolderPath");
            throw null;
        }
        boolean includeHidden = fragment.getArgs().includeHidden;
        List<String> extensions = holder.fragment.getArgs().extensions;
        return (U) new FileListViewModel(currentPath, includeHidden, extensions);
    }
}
