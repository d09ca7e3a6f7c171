/*
 * Shows a ResetWatchTimeFragment in the content view by passing it to
 * ActivityUtils.replaceFragment, but only on a fresh start, so a recreated activity keeps its
 * restored fragment.
 */
package ar.zalvilin.tv.ui.settings.appearance;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ActivityUtils;
import unnamed.ResetWatchTimeFragment;

public final class ResetWatchTimeActivity extends BaseActivity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityUtils.replaceFragment(this, new ResetWatchTimeFragment(), android.R.id.content);
        }
    }
}
