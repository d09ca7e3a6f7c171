/*
 * Turns each of the two guided actions into a file pick whose request code is the action id. That
 * one code serves both the permission request and the chooser, so a granted permission resumes the
 * same pick. The chooser's result either starts a backup write on the IO dispatcher, then shows
 * the outcome and finishes on the main thread, or forwards the picked file's URI to the restore
 * screen and finishes at once.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import ar.zalvilin.core.util.hasStoragePermission
import ar.zalvilin.tv.R
import ar.zalvilin.tv.settings.ui.general.RestoreBackupActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * SelectBackupActivity's step: Create backup picks a folder and writes the backup file
 * (Backup.FILE_NAME) there; Restore backup picks a backup file and hands it to
 * RestoreBackupActivity, which asks before it restores.
 */
class SelectBackupFragment : GuidedActionFragment() {

    override fun onCreateGuidance(savedInstanceState: Bundle?) = GuidanceStylist.Guidance(
        getString(R.string.backup_title), getString(R.string.backup_description), "",
        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_file_folder))

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // The ids 0 and 1 come back in onGuidedActionClicked as request codes.
        actions += GuidedAction.Builder(context).id(ACTION_CREATE.toLong()).title(R.string.backup_create).build()
        actions += GuidedAction.Builder(context).id(ACTION_RESTORE.toLong()).title(R.string.backup_restore).build()
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        pickFile(action.id.toInt())
    }

    /**
     * Opens the file picker for the action, whose id is the request code: a folder for a new
     * backup, or a backup file. Without storage access it asks for it first.
     */
    private fun pickFile(requestCode: Int) {
        if (!hasStoragePermission()) {
            // The request code travels with the permission request so onRequestPermissionsResult
            // can reopen the same chooser.
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
        } else if (requestCode == ACTION_CREATE) {
            // Create picks a folder (true) with no extension filter; restore below picks a file
            // limited to json.
            showFileChooser(this, getString(R.string.backup_folder_prompt), true, emptyList(), requestCode)
        } else {
            showFileChooser(this, getString(R.string.backup_file_prompt), false, listOf("json"), requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first result is checked; a denial or an empty result array leaves the screen as
        // it is.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickFile(requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        val activity = activity ?: return
        // A cancelled pick or a result without a URI returns without finishing the activity.
        if (resultCode != Activity.RESULT_OK || uri == null) return
        if (requestCode == ACTION_CREATE) {
            // The URI's path is taken as the folder; a null path falls back to an empty parent.
            val file = File(uri.path ?: "", Backup.FILE_NAME)
            // GlobalScope keeps the write running after the fragment goes away; the activity stays
            // referenced until the write ends.
            GlobalScope.launch(Dispatchers.IO) {
                // Any exception from the write becomes false and leads to the error message.
                val saved = try {
                    Backup.write(activity.applicationContext, file)
                    true
                } catch (e: Exception) {
                    false
                }
                withContext(Dispatchers.Main) {
                    if (saved) {
                        Toast.makeText(activity, activity.getString(R.string.msg_backup_created, file.path), Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(activity, R.string.err_backup_create, Toast.LENGTH_LONG).show()
                    }
                    // The activity finishes after either message.
                    activity.finish()
                }
            }
        } else {
            // Restore reads nothing here: the URI rides as the intent data and this screen closes.
            startActivity(Intent(activity, RestoreBackupActivity::class.java).setData(uri))
            activity.finish()
        }
    }

    companion object {
        const val ACTION_CREATE = 0
        const val ACTION_RESTORE = 1
    }
}
