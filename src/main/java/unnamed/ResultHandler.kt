package unnamed

import android.widget.Toast
import ar.zalvilin.core.util.restartApp
import ar.zalvilin.tv.R
import ar.zalvilin.tv.settings.ui.general.RestoreBackupActivity

/**
 * The observer of a result, chosen by its code. 27: RestoreBackupActivity's restore result; a
 * restored backup restarts the app, so that every screen reads the restored settings and
 * playlists; a file that holds no backup is refused with a message.
 */
class ResultHandler(private val code: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) = when (code) {
        27 -> {
            val activity = target as RestoreBackupActivity
            if (value == true) {
                Toast.makeText(activity, R.string.msg_backup_restored, Toast.LENGTH_SHORT).show()
                restartApp(activity)
            } else {
                Toast.makeText(activity, R.string.err_backup_restore, Toast.LENGTH_LONG).show()
            }
            activity.finish()
        }
        else -> throw IllegalArgumentException("Unknown handler $code")
    }
}
