package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Registered by ScreenOnService for SCREEN_ON: when the screen turns on, the app's launch
 * activity is brought to the front, as HdmiService does when a display is plugged in.
 */
public final class ScreenOnReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intrinsics.areEqual(intent.getAction(), Intent.ACTION_SCREEN_ON)) {
            return;
        }
        Intent launchIntent = CommonUtilsKt.getLaunchIntent(context, context.getPackageName());
        // getLaunchIntent can return null, and then nothing is started.
        if (launchIntent != null) {
            context.startActivity(launchIntent);
        }
    }
}
