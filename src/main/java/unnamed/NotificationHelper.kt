package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat
import ar.zalvilin.tv.R

/**
 * The notification a restarting service shows while in the foreground: the one the other
 * foreground services show (TextUtils2.buildNotification), with the app's name as its text. None
 * without a NotificationManager, as HdmiService does.
 */
object NotificationHelper {
    @JvmStatic
    fun createForegroundNotification(context: Context): Notification? {
        ContextCompat.getSystemService(context, NotificationManager::class.java) ?: return null
        return TextUtils2.buildNotification(context, context.getString(R.string.app_name))
    }
}
