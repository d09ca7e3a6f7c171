package unnamed;

import java.util.List;

import ar.zalvilin.tv.ui.filepicker.FilePickerActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * ViewModel factory for the file picker. It reads the fragment's current folder and the hosting
 * activity's picker args at creation time, so both must be ready before the ViewModelProvider asks
 * for the model.
 */
public final class FolderViewModelFactory implements ViewModelProvider.Factory {

    public final FilePickerFragment fragment;

    public FolderViewModelFactory(FilePickerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Always builds a FilePickerViewModel, whatever modelClass asks for, from the fragment's current
     * folder and the picker's args.
     */
    @Override
    public <U extends ViewModel> U create(Class<U> modelClass) {
        if (modelClass == null) {
            Intrinsics.throwParameterIsNullNPE("modelClass");
            throw null;
        }
        // The fragment must have set its folder path first; otherwise creation fails with an
        // uninitialized-property exception.
        String currentPath = fragment.currentFolderPath;
        if (currentPath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentFolderPath");
            throw null;
        }
        // The fragment must be attached to a FilePickerActivity, because the cast fails for any
        // other host; the args are fetched once for each value read.
        boolean isFolderSelection = ((FilePickerActivity) fragment.requireActivity()).getArgs().isFolderSelection;
        List<String> extensions = ((FilePickerActivity) fragment.requireActivity()).getArgs().fileExts;
        return (U) new FilePickerViewModel(currentPath, isFolderSelection, extensions);
    }
}
