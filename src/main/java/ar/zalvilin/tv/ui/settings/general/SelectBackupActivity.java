/*
 * Shows the backup selection screen by placing one fragment in the activity's content view when
 * the activity is first created.
 */
package ar.zalvilin.tv.ui.settings.general;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import unnamed.ActivityUtils;
import unnamed.SelectBackupFragment;

public final class SelectBackupActivity extends FragmentActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity already gets its fragment back, so a new one is added only on a
        // fresh start.
        if (savedInstanceState == null) {
            // Create the select backup fragment and add it to the activity
            final Fragment selectBackupFragment = new SelectBackupFragment();
            ActivityUtils.addFragment(this, selectBackupFragment, android.R.id.content);
        }
    }
}
