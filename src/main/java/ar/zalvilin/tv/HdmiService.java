/*
 * Runs as a started, unbound foreground service that watches HDMI plug events and brings the app's
 * launch activity forward when a cable is plugged in. onCreate registers the receiver and
 * onDestroy unregisters it, so events arrive only while the service exists. The receiver gets a
 * Kotlin function reference whose invoke unboxes the Boolean and routes it through a static
 * accessor to onHdmiStateChanged. onStartCommand creates the notification channel if needed,
 * builds a low-priority notification that opens the launch intent, and promotes the service to the
 * foreground before returning sticky.
 */
package ar.zalvilin.tv;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import ar.zalvilin.core.util.CommonUtilsKt;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function1;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import unnamed.HdmiPlugReceiver;
import unnamed.Intrinsics;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class HdmiService extends Service {
    // Forwards HDMI plug state changes to onHdmiStateChanged
    public final HdmiPlugReceiver hdmiWatcher =
            new HdmiPlugReceiver(new OnHdmiStateChangedReference(this));

    /**
     * Adapts onHdmiStateChanged to the Function1 callback that HdmiPlugReceiver takes.
     */
    static final class OnHdmiStateChangedReference extends FunctionReference implements Function1 {
                OnHdmiStateChangedReference(HdmiService receiver) {
                    // Arity 1 plus the bound service; invoke reads that service back from
                    // this.receiver.
                    super(1, receiver);
                }

                @Override
                public final String getName() {
                    return "onHdmiStateChanged";
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(HdmiService.class);
                }

                @Override
                public final String getSignature() {
                    // JVM descriptor of the target: one boolean parameter, void return.
                    return "onHdmiStateChanged(Z)V";
                }

                @Override // kotlin.jvm.functions.Function1
                public Object invoke(Object obj) {
                    // Unboxes the argument, so the receiver must pass a Boolean.
                    boolean plugged = (Boolean) obj;
                    HdmiService.access$onHdmiStateChanged((HdmiService) this.receiver, plugged);
                    // Function1 must return an object; Unit.INSTANCE stands for no result.
                    return Unit.INSTANCE;
                }
    }

    /**
     * Static bridge through which invoke calls the service's method.
     */
    public static final void access$onHdmiStateChanged(HdmiService service, boolean plugged) {
        service.onHdmiStateChanged(plugged);
    }

    @Override  // android.app.Service
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service only runs when started.
        return null;
    }

    @Override  // android.app.Service
    public void onCreate() {
        super.onCreate();
        hdmiWatcher.register();
    }

    @Override  // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the foreground notification when the service ends.
        stopForeground(true);
        hdmiWatcher.unregister();
    }

    @Override  // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification;
        NotificationManager notificationManager =
                (NotificationManager) ContextCompat.getSystemService(this, NotificationManager.class);
        // Without a NotificationManager, notification stays null and the service is never promoted
        // to the foreground.
        if (notificationManager != null) {
            // Channels exist only from API 26, and the lookup avoids recreating "default" on every
            // start command.
            if (Build.VERSION.SDK_INT >= 26
                    && notificationManager.getNotificationChannel("default") == null) {

                NotificationChannel channel = new NotificationChannel(
                        "default",
                        getString(R.string.notification_channel_id),
                                NotificationManager.IMPORTANCE_LOW);

                notificationManager.createNotificationChannel(channel);
            }
            String packageName = getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
            // Request code 0 with FLAG_UPDATE_CURRENT means repeated starts reuse one
            // PendingIntent and refresh its intent.
            PendingIntent pending = PendingIntent.getActivity(
                    this,
                    0,
                    CommonUtilsKt.getLaunchIntent(this, packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(this, "default");
            builder.setSmallIcon(R.drawable.baseline_ondemand_video_white_24);
            builder.setContentTitle(getString(R.string.app_name));
            builder.setContentText(getString(R.string.app_name));
            builder.setContentIntent(pending);
            // -1 is NotificationCompat.PRIORITY_LOW, which matches the channel's low importance on
            // pre-26 devices.
            builder.setPriority(-1);
            builder.setWhen(0L);
            notification = builder.build();
        } else {
            notification = null;
        }
        if (notification != null) {
            // The fixed id 1 makes repeated start commands replace the same notification instead
            // of adding new ones.
            startForeground(1, notification);
        }
        // 1 is START_STICKY, so the system recreates the service after killing it and may pass a
        // null intent, which this method never reads.
        return 1;
    }

    public final void onHdmiStateChanged(boolean plugged) {
        // Unplug events (false) do nothing.
        if (plugged) {
            String packageName = getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
            Intent launchIntent = CommonUtilsKt.getLaunchIntent(this, packageName);
            // getLaunchIntent can yield null, in which case no activity is started.
            if (launchIntent != null) {
                startActivity(launchIntent);
            }
        }
    }
}
