/*
 * Shows the logos folder screen by putting one fragment in the activity's content view on first
 * creation.
 */
package ar.zalvilin.tv.ui.settings.appearance;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import unnamed.FragmentHelper;
import unnamed.LogosFolderFragment;

public final class LogosFolderActivity extends FragmentActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on re-creation because the restored fragment manager brings back the earlier
        // fragment, and adding again would duplicate it.
        if (savedInstanceState == null) {
            // Create the logos folder fragment and add it to the activity
            final Fragment logosFolderFragment = new LogosFolderFragment();
            FragmentHelper.add(this, logosFolderFragment, android.R.id.content);
        }
    }
}
