package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

/**
 * A message without buttons, shown while a task runs (RestoreBackupActivity's restore); it goes
 * with its activity. With FLAG_NOT_CANCELABLE in flags, Back doesn't close it.
 */
class MessageDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(KEY_MESSAGE))
            .create()
    }

    companion object {
        const val FLAG_NOT_CANCELABLE = 2
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, message: String, flags: Int) {
            MessageDialog().apply {
                arguments = bundleOf(KEY_MESSAGE to message)
                // Kept by the fragment across recreation.
                isCancelable = flags and FLAG_NOT_CANCELABLE == 0
            }
                .show(fragmentManager, MessageDialog::class.java.name)
        }
    }
}
