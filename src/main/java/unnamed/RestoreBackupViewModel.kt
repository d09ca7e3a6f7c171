package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

/**
 * Restores the backup for RestoreBackupActivity (ViewModelTask 19 runs restore off the main
 * thread); result gets true once the backup is back, false when the file can't be read as one.
 */
class RestoreBackupViewModel : ViewModel() {
    @JvmField
    val result = MutableLiveData<Boolean>()

    fun restore(path: String) {
        val restored = try {
            Backup.restore(AppContextHolder.getAppContext(), File(path))
            true
        } catch (e: Exception) {
            false
        }
        result.postValue(restored)
    }
}
