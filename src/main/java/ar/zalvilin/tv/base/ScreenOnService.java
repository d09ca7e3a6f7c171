/*
 * Runs a foreground service that keeps a screen-on broadcast receiver registered for as long as
 * the service lives. onCreate registers the receiver on the application context, and
 * onStartCommand promotes the service to the foreground with a notification, picking the call by
 * API level. onDestroy leaves the foreground and unregisters the same receiver instance, so it
 * relies on onCreate having registered it first.
 */
package ar.zalvilin.tv.base;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import ar.zalvilin.tv.R;

import unnamed.AppContextHolder;
import unnamed.ReceiverCompat;
import unnamed.ScreenOnReceiver;
import unnamed.TextUtils2;

public final class ScreenOnService extends Service {
    /**
     * A single instance is shared by registration and unregistration; unregistering a different
     * instance would not remove this one.
     */
    public final ScreenOnReceiver screenOnReceiver = new ScreenOnReceiver();

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        ScreenOnReceiver screenOnReceiver = this.screenOnReceiver;
        screenOnReceiver.getClass();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        Context application = AppContextHolder.getAppContext();
        // Registered on the application context, so onDestroy must unregister through that same
        // context.
        ReceiverCompat.registerReceiver(application, screenOnReceiver, intentFilter, null, 4);
    }

    @Override // android.app.Service
    public final void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        ScreenOnReceiver screenOnReceiver = this.screenOnReceiver;
        screenOnReceiver.getClass();
        AppContextHolder.getAppContext().unregisterReceiver(screenOnReceiver);
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int i, int i2) {
        Notification buildNotification = TextUtils2.buildNotification(this, getString(R.string.screenon_service_message));
        int i3 = Build.VERSION.SDK_INT;
        // API 34 and above and API 29 and above use the compat helpers; older releases fall back
        // to the plain startForeground with notification id 1.
        if (i3 >= 34) {
            ReceiverCompat.startForegroundApi34(this, buildNotification);
        } else if (i3 >= 29) {
            ReceiverCompat.startForegroundApi29(this, buildNotification);
        } else {
            startForeground(1, buildNotification);
        }
        // 1 is START_STICKY, which asks the system to recreate the service after it is killed.
        return 1;
    }
}
