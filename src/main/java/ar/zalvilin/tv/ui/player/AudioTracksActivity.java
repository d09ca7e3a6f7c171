/*
 * Shows an AudioTracksFragment full-screen and lets it act on back presses before the default
 * handling runs. The activity finishes as soon as it stops, and its onDestroy then clears the
 * static fields on DrawableResolver that the track screen uses, so those fields never outlive one
 * visit.
 */
package ar.zalvilin.tv.ui.player;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.AudioTracksFragment;
import unnamed.BaseActivity;
import unnamed.DrawableResolver;
import androidx.fragment.app.FragmentTransaction;
import unnamed.Intrinsics;

public final class AudioTracksActivity extends BaseActivity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the one already added.
        if (savedInstanceState == null) {
            FragmentTransaction backStackRecord = getSupportFragmentManager().beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(backStackRecord, "beginTransaction()");
            backStackRecord.add((int) android.R.id.content, new AudioTracksFragment(), (String) null);
            backStackRecord.commit();
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // ClosedCaptionsActivity also clears selectedId, trackSelector and renderers; of the
        // activities here, only this one clears pendingClick.
        DrawableResolver.selectedId = null;
        DrawableResolver.trackSelector = null;
        DrawableResolver.renderers = null;
        DrawableResolver.pendingClick = null;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Lets the fragment report the choice first (AudioTracksFragment.handleBack); the default
        // back handling below still always runs afterwards, so back still pops or finishes.
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(android.R.id.content);
        AudioTracksFragment tracksFragment = findFragmentById instanceof AudioTracksFragment ? (AudioTracksFragment) findFragmentById : null;
        if (tracksFragment != null) {
            tracksFragment.handleBack();
        }
        super.onBackPressed();
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
        // Finishing on stop means that leaving the screen in any way, such as pressing home, ends
        // it instead of leaving it to be resumed later.
        finish();
    }
}
