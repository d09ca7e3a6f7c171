package unnamed

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.text.InputType
import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import ar.zalvilin.core.util.hasStoragePermission

/**
 * Guided step for choosing the recordings folder that RecordingWorker and SyncRecordingsWorker
 * read from RecordingSettings: a local folder (typed or picked in the file picker), a folder
 * granted through the system's document tree picker (a content:// tree URI), or an SMB share
 * typed as smb://host/share/folder with its user and password. Continue stores them, Cancel
 * keeps the stored ones.
 */
class RecordingsFolderFragment : GuidedActionFragment() {

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
            getString(R.string.settings_recordings_folder),
            getString(R.string.settings_recordings_folder_description),
            "",
            AppCompatResources.getDrawable(requireContext(), R.drawable.outline_folder_24)
        )
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // The folder row is editable, so a path or an smb:// address can be typed directly.
        GuidedAction.Builder(context)
            .id(100)
            .title(R.string.settings_recordings_folder)
            .description(RecordingSettings.recordingPath)
            .descriptionEditable(true)
            .build()
            .let(actions::add)
        GuidedAction.Builder(context)
            .id(101)
            .title(R.string.settings_recordings_folder_local)
            .build()
            .let(actions::add)
        GuidedAction.Builder(context)
            .id(102)
            .title(R.string.settings_recordings_folder_documents)
            .build()
            .let(actions::add)
        GuidedAction.Builder(context)
            .id(103)
            .title(R.string.settings_recordings_smb_user)
            .description(RecordingSettings.smbUser)
            .descriptionEditable(true)
            .build()
            .let(actions::add)
        GuidedAction.Builder(context)
            .id(104)
            .title(R.string.settings_recordings_smb_password)
            .description(RecordingSettings.smbPassword)
            .descriptionEditable(true)
            .descriptionInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            .descriptionEditInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            .build()
            .let(actions::add)
    }

    override fun onCreateButtonActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        GuidedAction.Builder(context)
            .id(0)
            .title(R.string.continue_)
            .build()
            .let(actions::add)
        GuidedAction.Builder(context)
            .id(1)
            .title(R.string.cancel)
            .build()
            .let(actions::add)
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        when (action.id) {
            101L -> chooseLocalFolder()
            102L -> startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 2)
            0L -> {
                RecordingSettings.recordingPath = findActionById(100).description?.toString()?.trim() ?: ""
                RecordingSettings.smbUser = findActionById(103).description?.toString()?.trim() ?: ""
                RecordingSettings.smbPassword = findActionById(104).description?.toString() ?: ""
                // Button 0 closes the activity in the base class.
                super.onGuidedActionClicked(action)
            }
            else -> super.onGuidedActionClicked(action)
        }
    }

    /** Request code 1 is the storage permission asked in chooseLocalFolder. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
            chooseLocalFolder()
        }
    }

    /**
     * Request code 0 is the file picker (a local path), 2 the document tree picker (a tree URI,
     * whose access is kept across restarts). The chosen folder replaces the folder row's text;
     * it is stored on Continue.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        if (resultCode != RESULT_OK || uri == null) {
            return
        }
        val folder = when (requestCode) {
            0 -> uri.path
            2 -> {
                requireContext().contentResolver.takePersistableUriPermission(
                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                uri.toString()
            }
            else -> return
        }
        val position = findActionPositionById(100)
        actions[position].description = folder
        notifyActionChanged(position)
    }

    private fun chooseLocalFolder() {
        if (!hasStoragePermission()) {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        } else {
            showFileChooser(this, getString(R.string.settings_recordings_folder_prompt), true, emptyList(), 0)
        }
    }
}
