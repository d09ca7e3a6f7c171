/*
 * Activity that, when created, uses a Handler to schedule a ProcessRestartTask, built with 21 and
 * this activity, to run 100 ms later.
 */
package ar.zalvilin.core.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import unnamed.ProcessRestartTask;

public final class RestartProcessActivity extends Activity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getIntent().getIntExtra("ar.zalvilin.core.MainProcessId", -1);
        (new Handler()).postDelayed(new ProcessRestartTask(21, this), 100L);
    }

}
