package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs. CommonUtilsKt.openDialog creates a subclass by its no-argument
 * constructor, puts the "args" bundle on it and adds it under its class name as tag; each subclass
 * builds its dialog in onCreateDialog.
 */
public class BaseDialogFragment extends DialogFragment {
}
