package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.ForegroundInfo;

import ar.zalvilin.core.util.CommonUtilsKt;
import ar.zalvilin.tv.R;

/**
 * Small statics shared by the activities and the network models.
 */
public final class TextUtils2 {
    /**
     * Read by some activities as they are constructed, which loads this class early; the value
     * itself decides nothing.
     */
    public static final boolean ENABLED = true;

    private TextUtils2() {
    }

    /**
     * The notification of a foreground service (ScreenOnService): on the "default" channel, made
     * on first use as HdmiService makes it, with the app's name and the given text; a tap opens
     * the app.
     */
    public static Notification buildNotification(Context context, String message) {
        NotificationManager manager = ContextCompat.getSystemService(context, NotificationManager.class);
        if (manager != null && Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel("default") == null) {
            manager.createNotificationChannel(new NotificationChannel("default",
                    context.getString(R.string.notification_channel_id), NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent pending = PendingIntent.getActivity(context, 0,
                CommonUtilsKt.getLaunchIntent(context, context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(context, "default")
                .setSmallIcon(R.drawable.baseline_ondemand_video_white_24)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(pending)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setWhen(0L)
                .build();
    }

    /**
     * The foreground notification of a worker (MaintainTvGuideWorker) under the given notification
     * id, telling what the worker does.
     */
    public static ForegroundInfo create(int id) {
        Context context = AppContextHolder.getAppContext();
        return new ForegroundInfo(id, buildNotification(context, context.getString(R.string.tv_guide_maintenance)));
    }

    /**
     * True for an http or https URL (scheme case ignored). Anything else, such as a path relative
     * to the portal, is not absolute.
     */
    public static boolean isAbsoluteUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
