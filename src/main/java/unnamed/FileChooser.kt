package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import ar.zalvilin.tv.ui.filepicker.FilePickerActivity

/**
 * Opens the file picker for a result: a folder when isFolderSelection, else a file with one of
 * fileExts (any file when empty). The picked path comes back to fragment.onActivityResult under
 * requestCode, as the intent's data.
 */
fun showFileChooser(fragment: Fragment, prompt: String, isFolderSelection: Boolean, fileExts: List<String>, requestCode: Int) {
    val intent = Intent(fragment.requireContext(), FilePickerActivity::class.java)
        .putExtra("ar.zalvilin.tv.Args", FilePickerActivity.Args(prompt, isFolderSelection, fileExts))
    fragment.startActivityForResult(intent, requestCode)
}
