package unnamed;

import android.app.Activity;
import android.content.Intent;

import ar.zalvilin.core.util.CommonUtilsKt;

/**
 * Posted by RestartProcessActivity, which runs in its own process: opens the app's launch activity
 * in a new main process, then ends the restart process. id tells which posted task this is
 * (RestartProcessActivity posts 21).
 */
public final class ProcessRestartTask implements Runnable {
    public final int id;
    public final Activity activity;

    public ProcessRestartTask(int id, Activity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent launchIntent = CommonUtilsKt.getLaunchIntent(activity, activity.getPackageName());
        if (launchIntent != null) {
            activity.startActivity(launchIntent);
        }
        activity.finish();
        Runtime.getRuntime().exit(0);
    }
}
