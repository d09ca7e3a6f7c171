package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;

/**
 * Receiver registration and foreground start across API levels (ScreenOnService).
 */
public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    /**
     * Registers receiver; flags (Context.RECEIVER_NOT_EXPORTED = 4, ...) are passed from API 33,
     * where the platform takes them.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String permission, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, permission, null, flags);
        } else {
            context.registerReceiver(receiver, filter, permission, null);
        }
    }

    /**
     * startForeground with the types the manifest gives the service (API 34 asks for a type; the
     * manifest declares none, so the service runs untyped as its target SDK allows).
     */
    public static void startForegroundApi34(Service service, Notification notification) {
        service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
    }

    /** startForeground with the types the manifest gives the service (API 29 to 33). */
    public static void startForegroundApi29(Service service, Notification notification) {
        service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
    }
}
