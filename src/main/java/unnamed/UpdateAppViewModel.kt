package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.zalvilin.core.util.downloadToFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The update screen's download: the new version's APK, saved where UpdateAppActivity installs it
 * from. apkDownloaded tells once whether it was saved.
 */
class UpdateAppViewModel : ViewModel() {
    val apkDownloaded = SingleEventLiveData<ApkDownloadedEvent>()

    fun downloadApk(url: String, file: File) {
        viewModelScope.launch {
            val success = withContext(Dispatchers.IO) { downloadToFile(url, file.parentFile!!, file.name) }
            apkDownloaded.value = ApkDownloadedEvent(success)
        }
    }

    class ApkDownloadedEvent(@JvmField val success: Boolean)
}
