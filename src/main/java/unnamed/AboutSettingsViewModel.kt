/*
 * Fetches app update info from a Parse cloud function and uploads a logcat dump as a Parse "Log"
 * object, reporting each outcome as an UpdateEvent on events. It registers with IntegrityChecker
 * when created and unregisters in onCleared, turning each change notification into a Loading
 * event.
 */
package unnamed

import androidx.lifecycle.ViewModel
import ar.zalvilin.core.util.getDeviceName
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import okio.source
import java.io.File

class AboutSettingsViewModel : ViewModel(), IntegrityChecker.Listener {

	val events = SingleEventLiveData<AboutSettingsViewModel.UpdateEvent>()

	init {
		IntegrityChecker.instance.addListener(this)
	}

	override fun onChanged() {
		events.value = UpdateEvent.Loading
	}

	override fun onCleared() {
		IntegrityChecker.instance.removeListener(this)
	}

	sealed class UpdateEvent {
		data class AppInfoCheckedEvent(val newApkUrl: String, val newVersionName: String, val exception: ParseException?) : UpdateEvent()
		object LogsSentEvent : UpdateEvent()
		object Loading : UpdateEvent()
	}

	fun checkForUpdate() {
		val params = mapOf(
			"versionCode" to 1600,
			"deviceObjectId" to ""
		)
		// The callback's Boolean argument is dropped, and the exception is passed on as is, so
		// observers must check it.
		ParseCloud.callFunctionInBackground("checkAppInfo_v2", params, UpdateCallback<Any?> { newApkUrl: String, newVersionName: String, _: Boolean, exception: ParseException? ->
			events.value = UpdateEvent.AppInfoCheckedEvent(newApkUrl, newVersionName, exception)
		})
	}

	fun sendLogs() {
		// GlobalScope is not cancelled by onCleared, so the upload can finish after the view model
		// is cleared.
		GlobalScope.launch(Dispatchers.IO) {
			try {
				val logDir = File(AppContextHolder.get().filesDir, "logs").apply { mkdir() }
				val logFile = File(logDir, "log.txt")
				// "logcat -d" dumps the log and exits, so the copy ends.
				val process = Runtime.getRuntime().exec("logcat -d")
				try {
					logFile.sink().buffer().use { sink ->
						process.inputStream.source().use { source -> sink.writeAll(source) }
					}
				} finally {
					// Runs even if writing the file fails.
					process.destroy()
				}
				ParseFile(logFile).run {
					save()
					ParseObject("Log").apply {
						ParseUser.getCurrentUser()?.let { currentUser -> put("user", currentUser) }
						put("versionCode", 1600)
						put("deviceName", getDeviceName())
						put("logFile", this@run)
					}.save()
				}
			} catch (e: Exception) {
				// errors are ignored; the event below is sent anyway
			}
			// LiveData.value must be set on the main thread, and this runs even when the upload
			// failed.
			withContext(Dispatchers.Main) {
				events.value = UpdateEvent.LogsSentEvent
			}
		}
	}

}
