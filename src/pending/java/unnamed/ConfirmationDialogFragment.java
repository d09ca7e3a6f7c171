/*
 * Dialog fragment asking the user to confirm a channel change with Yes and No buttons.
 * onCreateDialog builds a dark-framed AlertDialog, and onStart puts focus on Yes. Pressing Yes
 * calls onConfirmed on the parent fragment when that parent is a RemoteControlTvGuideFragment. No
 * has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public final class ConfirmationDialogFragment extends BaseDialogFragment {
    public HashMap viewCache;

    /** Notifies the parent fragment when the positive button is pressed. */
    final class PositiveButtonListener implements DialogInterface.OnClickListener {
        PositiveButtonListener() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Any other parent, or no parent, is reduced to null, so the click then does nothing
            // beyond closing the dialog.
            Fragment parent = ConfirmationDialogFragment.this.getParentFragment();
            if (!(parent instanceof RemoteControlTvGuideFragment)) {
                parent = null;
            }
            RemoteControlTvGuideFragment remoteControlFragment = (RemoteControlTvGuideFragment) parent;
            if (remoteControlFragment != null) {
                remoteControlFragment.onConfirmed();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache map may be null here, hence the check before clearing.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is checked by type because the button lookup needs an AlertDialog; a plain
        // Dialog or no dialog skips focusing.
        AlertDialog dialog = !(this.getDialog() instanceof AlertDialog) ? null : (AlertDialog) this.getDialog();
        if (dialog != null) {
            // -1 is DialogInterface.BUTTON_POSITIVE, so focus starts on Yes.
            Button positiveButton = dialog.getButton(-1);
            if (positiveButton != null) {
                positiveButton.requestFocus();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.confirm_change_channel_title);
        AlertDialog.Builder dialogBuilder = builder.setMessage(R.string.confirm_change_channel_message).setPositiveButton(R.string.yes, new PositiveButtonListener()).setNegativeButton(R.string.no, null);
        AlertDialog dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.dialog_holo_dark_frame);
            WindowManager.LayoutParams wndLp = window.getAttributes();
            if (wndLp != null) {
                // Replaces the window's animation style with a fixed style resource id.
                wndLp.windowAnimations = 2131820549;
            }
        }
        Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(requ…          }\n            }");
        return dialog;
    }
}
