/*
 * Shows a PreferenceListFragment full-screen and finishes itself when stopped. On destroy it nulls
 * the selected channel id, default mode and player view held statically on DrawableResolver, so
 * that shared holder keeps no player view once this screen is gone.
 */
package ar.zalvilin.tv.ui.player;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.DrawableResolver;
import androidx.fragment.app.FragmentTransaction;
import unnamed.Intrinsics;
import unnamed.PreferenceListFragment;

public final class DisplayModeActivity extends BaseActivity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance keeps the fragment the system re-creates, so a second one is not
        // added.
        if (savedInstanceState == null) {
            FragmentTransaction backStackRecord = getSupportFragmentManager().beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(backStackRecord, "beginTransaction()");
            backStackRecord.add((int) android.R.id.content, new PreferenceListFragment(), (String) null);
            backStackRecord.commit();
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        DrawableResolver.selectedChannelId = null;
        DrawableResolver.defaultMode = null;
        DrawableResolver.playerView = null;
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
        finish();
    }
}
