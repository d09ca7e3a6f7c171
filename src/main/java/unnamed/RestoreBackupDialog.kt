/*
 * Shows a yes/no dialog before a backup is restored. show stores the URI string in the fragment's
 * arguments, so the value survives recreation, and onCreateDialog reads it back and displays its
 * path. Yes passes that path to the hosting activity, which must implement PathSelectionListener.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ar.zalvilin.tv.R

/**
 * Asks before the backup at the URI replaces the settings and playlists. Yes hands its path to the
 * activity (a PathSelectionListener); No or Back closes the activity.
 */
object RestoreBackupDialog {
    private const val KEY_URI = "uri"

    @JvmField
    val TAG: String = Confirmation::class.java.name

    @JvmStatic
    fun show(fragmentManager: FragmentManager, uri: String) {
        Confirmation().apply { arguments = bundleOf(KEY_URI to uri) }.show(fragmentManager, TAG)
    }

    class Confirmation : BaseDialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // A URI with no path becomes an empty string, which is shown and passed on as it is.
            val path = Uri.parse(requireArguments().getString(KEY_URI)).path ?: ""
            return AlertDialog.Builder(requireContext())
                .setTitle(R.string.backup_restore)
                .setMessage(getString(R.string.backup_restore_message, path))
                .setPositiveButton(R.string.yes) { _, _ -> (activity as PathSelectionListener).restoreFromPath(path) }
                .setNegativeButton(R.string.no) { _, _ -> activity?.finish() }
                .create()
        }

        /**
         * Runs for dismissal without a button, such as Back.
         */
        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            activity?.finish()
        }
    }
}
