/*
 * Activity that shows an SmbFragment, replacing content only when created without saved state, so
 * restored fragments are kept.
 */
package ar.zalvilin.tv.base.ui.filepicker;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ActivityUtils;
import unnamed.SmbFragment;

public final class SmbActivity extends BaseActivity {

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            ActivityUtils.replaceFragment(this, new SmbFragment());
        }
    }
}
