/*
 * Hosts a SettingsFragment and intercepts the back key so that an edit in progress in one of its
 * child screens is cancelled before back navigates away. Only the first child fragment of the
 * SettingsFragment is checked. A PlaylistPositionsFragment that is moving an entry is taken out of
 * moving mode, and a GroupPositionsFragment gets a chance to clear its selection. When neither
 * consumes the key, the event goes through normal dispatch.
 */
package ar.zalvilin.tv.ui.settings;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.CollectionUtils;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.GroupPositionsFragment;
import unnamed.Intrinsics;
import unnamed.PlaylistPositionsFragment;
import unnamed.SettingsFragment;

public final class SettingsActivity extends BaseActivity {
    @Override // androidx.fragment.app.FragmentActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // brings back the existing one.
        if (savedInstanceState == null) {
            FragmentTransaction backStackRecord = getSupportFragmentManager().beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(backStackRecord, "beginTransaction()");
            backStackRecord.add((int) android.R.id.content, new SettingsFragment(), (String) null);
            backStackRecord.commit();
        }
    }

    @Override // android.app.Activity
    public boolean dispatchKeyEvent(KeyEvent event) {
        SettingsFragment settingsFragment = null;
        boolean dismissedGuide = false;
        // A null event is reported as not handled and never reaches the superclass.
        if (event == null) {
            return false;
        }
        // Action 1 and key code 4 are KeyEvent.ACTION_UP and KeyEvent.KEYCODE_BACK, so only the
        // release of back is inspected; the press and every other key go straight to super.
        if (event.getAction() == 1 && event.getKeyCode() == 4) {
            Fragment findFragmentById = getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (!(findFragmentById instanceof SettingsFragment)) {
                findFragmentById = null;
            }
            settingsFragment = (SettingsFragment) findFragmentById;
            if (settingsFragment != null) {
                FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
                List<Fragment> list = fragmentManager.getFragments();
                Intrinsics.checkExpressionValueIsNotNull(list, "childFragmentManager.fragments");
                Fragment first = CollectionUtils.first(list);
                if (!(first instanceof PlaylistPositionsFragment)) {
                    first = null;
                }
                PlaylistPositionsFragment playlistPositionsFragment = (PlaylistPositionsFragment) first;
                if (playlistPositionsFragment != null) {
                    // A movingPosition of -1 means no entry is being moved, so back falls through
                    // to normal handling; otherwise moving is switched off and the key is
                    // consumed.
                    if (playlistPositionsFragment.movingPosition != -1) {
                        playlistPositionsFragment.setMoving(false);
                        dismissedGuide = true;
                    } else {
                        dismissedGuide = false;
                    }
                } else {
                    Fragment first2 = CollectionUtils.first(list);
                    if (!(first2 instanceof GroupPositionsFragment)) {
                        first2 = null;
                    }
                    GroupPositionsFragment groupPositionsFragment = (GroupPositionsFragment) first2;
                    if (groupPositionsFragment != null) {
                        // The key is consumed only when clearSelection returns true; on false it
                        // continues to normal dispatch.
                        dismissedGuide = groupPositionsFragment.clearSelection();
                    }
                }
            }
        }
        // The short-circuit matters: once the key has been consumed above, super.dispatchKeyEvent
        // is not called, so the activity does not also go back.
        if (dismissedGuide || super.dispatchKeyEvent(event)) {
            return true;
        }
        return false;
    }
}
