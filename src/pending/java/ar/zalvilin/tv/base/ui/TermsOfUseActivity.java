/*
 * Shows the terms-of-use layout and places a TermsFragment, created with newInstance(false), into
 * its terms_fragment container.
 */
package ar.zalvilin.tv.base.ui;

import android.os.Bundle;

import ar.zalvilin.tv.R;

import unnamed.BaseActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.TermsFragment;

public final class TermsOfUseActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.terms_of_use_activity);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a duplicate.
        if (bundle == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.terms_fragment, TermsFragment.newInstance(false), null);
            fragmentTransaction.commit();
        }
    }
}
