/*
 * Lists a folder's entries on an IO thread through the extension filter, turns them into sorted
 * FileItem records and publishes the list through LiveData. Construction starts the first listing.
 * Each later listFiles call posts a fresh list when its load finishes.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class FilePickerViewModel(folderPath: String, foldersOnly: Boolean, fileExts: List<String>): ViewModel() {

    private val files = MutableLiveData<List<FileItem>>()

    init {
        listFiles(folderPath, foldersOnly, fileExts)
    }

    fun listFiles(folderPath: String, foldersOnly: Boolean, fileExts: List<String>) {
        // Loads run concurrently, so when calls overlap, the load that finishes last sets the
        // value, not the one requested last.
        GlobalScope.launch(Dispatchers.IO) {
            files.postValue(loadFiles(folderPath, foldersOnly, fileExts))
        }
    }

    fun loadFiles(folderPath: String, foldersOnly: Boolean, fileExts: List<String>): List<FileItem> {
        // listFiles returns null for a path that is not a directory or cannot be read; that
        // becomes an empty list here.
        return (File(folderPath).listFiles(FileExtensionFilter(foldersOnly, fileExts)) ?: arrayOf<File>()).map {
            FileItem(
                it.name,
                it.absolutePath,
                it.isDirectory
            )
        }.sortedWith(FileEntryComparator)
    }


    fun getFiles(): LiveData<List<FileItem>> = files

}
