/*
 * Hosts the search options screen as one fragment that fills the activity's content area, added on
 * first creation and left to the fragment manager after that.
 */
package ar.zalvilin.tv.ui.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.SearchOptionsFragment;

public final class SearchOptionsActivity extends FragmentActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When savedInstanceState is non-null, the fragment manager restores the earlier fragment
        // itself, so adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            // Create the search options fragment and add it to the activity
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            final Fragment searchOptionsFragment = new SearchOptionsFragment();
            // android.R.id.content is the activity's root content view. With no tag, the fragment
            // can only be located by container id.
            fragmentTransaction.add(android.R.id.content, searchOptionsFragment, null);
            fragmentTransaction.commit();
        }
    }
}
