package ar.zalvilin.tv.ui.player;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import unnamed.BackStackRecord;
import unnamed.BaseActivity;
import unnamed.ClickCallback;
import unnamed.ClickDispatcher;
import unnamed.CollectionUtils;
import unnamed.DrawableResolver;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.Intrinsics;
import unnamed.PlayerSettingsFragment;
import unnamed.TvSettingsFragment;

/**
 * Hosts the audio track settings and clears the shared DrawableResolver state when destroyed.
 */
public final class AudioTracksActivity extends BaseActivity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, because a recreated activity already has its restored fragment.
        if (savedInstanceState == null) {
            FragmentTransaction backStackRecord = new BackStackRecord(getSupportFragmentManager());
            Intrinsics.checkExpressionValueIsNotNull(backStackRecord, "beginTransaction()");
            backStackRecord.add((int) android.R.id.content, new TvSettingsFragment(), (String) null);
            backStackRecord.commit();
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // These static fields are filled while the screen is open. Nulling them here keeps a stale
        // click callback from firing later.
        DrawableResolver.tintCache = null;
        DrawableResolver.pendingClick = null;
        DrawableResolver.highlightColor = null;
        DrawableResolver.placeholder = null;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Back is never consumed here. When the content fragment is a TvSettingsFragment whose
        // first child is a PlayerSettingsFragment, the pending click is dispatched first.
        boolean handled = false;
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (!(findFragmentById instanceof TvSettingsFragment)) {
            findFragmentById = null;
        }
        TvSettingsFragment tvSettingsFragment = (TvSettingsFragment) findFragmentById;
        if (tvSettingsFragment != null) {
            FragmentManager fragmentManager = tvSettingsFragment.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
            List<Fragment> list = fragmentManager.getFragments();
            Intrinsics.checkExpressionValueIsNotNull(list, "childFragmentManager.fragments");
            Fragment first = CollectionUtils.first(list);
            Fragment fragment = first instanceof PlayerSettingsFragment ? first : null;
            if (((PlayerSettingsFragment) fragment) != null) {
                handled = true;
            }
            if (handled) {
                ClickCallback pendingClick = DrawableResolver.pendingClick;
                // With no pending click there is nothing to report, so only the normal back
                // handling runs.
                if (pendingClick != null) {
                    ClickDispatcher.dispatch(pendingClick, DrawableResolver.resolve());
                }
            }
        }
        // This always runs, so back still pops or finishes even after a click was dispatched.
        super.onBackPressed();
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
        // Finishes once hidden, so the screen never resumes in the background.
        finish();
    }
}
