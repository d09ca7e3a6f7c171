package unnamed

import android.os.Environment
import java.io.File

/**
 * The recording settings, kept in the app's preferences: the recordings folder (a local folder, a
 * SAF tree URI or an smb://host/share/folder path), the SMB login, how often a failed download is
 * retried, whether HLS segments are told apart, and the interval of the recording check.
 */
object RecordingSettings {
    private val preferences get() = AppSettings.INSTANCE.preferences

    /** An empty folder removes the setting, so the default folder is used again. */
    var recordingPath: String
        get() = preferences.getString("recordingsFolder", null)
            ?: File(Environment.getExternalStorageDirectory(), "Recordings").path
        set(value) = preferences.edit().putString("recordingsFolder", value.ifEmpty { null }).apply()

    var smbUser: String
        get() = preferences.getString("smbUser", null) ?: ""
        set(value) = preferences.edit().putString("smbUser", value).apply()

    var smbPassword: String
        get() = preferences.getString("smbPassword", null) ?: ""
        set(value) = preferences.edit().putString("smbPassword", value).apply()

    val maxDownloadRetryCount: Int
        get() = preferences.getInt("maxDownloadRetryCount", 3)

    val singleSegmentMode: Boolean
        get() = preferences.getBoolean("singleSegmentMode", false)

    /** In seconds. */
    val recordingCheckInterval: Long
        get() = preferences.getLong("recordingCheckInterval", 60L)
}
