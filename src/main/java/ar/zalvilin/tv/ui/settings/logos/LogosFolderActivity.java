/*
 * Shows a LogosFolderStepFragment in the content view through ActivityUtils.replaceFragment, only
 * on a fresh start, so a recreated activity keeps the fragment it restores.
 */
package ar.zalvilin.tv.ui.settings.logos;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ActivityUtils;
import unnamed.LogosFolderStepFragment;

public final class LogosFolderActivity extends BaseActivity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityUtils.replaceFragment(this, new LogosFolderStepFragment(), android.R.id.content);
        }
    }
}
