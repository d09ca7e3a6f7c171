/*
 * Handles boot-completed and quick-boot power-on broadcasts. It turns boot handling off when
 * settings say it is disabled, calls Startup.start when startup is enabled, and then, in either
 * case, keeps the broadcast pending with goAsync while work launched in GlobalScope runs with the
 * PendingResult.
 */
package ar.zalvilin.tv.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppSettings;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import unnamed.Intrinsics;
import unnamed.ReceiverContinuation;
import unnamed.Startup;
import unnamed.TextUtils2;

public final class BootReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        AppSettings appSettings;
        // A missing context or intent ends handling without doing anything.
        if (context == null || intent == null) {
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED") || Intrinsics.areEqual(intent.getAction(), "android.intent.action.QUICKBOOT_POWERON")) {
            appSettings = AppSettings.INSTANCE;
            if (appSettings.isBootDisabled()) {
                TextUtils2.setBootEnabled(context, false);
            }
            if (appSettings.isStartupEnabled()) {
                Startup.start();
            }
            // goAsync keeps the broadcast alive after onReceive returns; the PendingResult is
            // handed to the launched continuation.
            final BroadcastReceiver.PendingResult goAsync = goAsync();
            BuildersKt.launch(GlobalScope.INSTANCE, null, 0, new ReceiverContinuation(goAsync, null, 0), 3);
        }
    }
}
