/*
 * Shows a ClosedCaptionsFragment full-screen and closes itself whenever it stops. On destroy it
 * clears the DrawableResolver fields for the selection, track selector, renderers and default
 * selection; AudioTracksActivity clears the first three as well.
 */
package ar.zalvilin.tv.ui.player;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ClosedCaptionsFragment;
import unnamed.DrawableResolver;
import androidx.fragment.app.FragmentTransaction;
import unnamed.Intrinsics;

public final class ClosedCaptionsActivity extends BaseActivity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, when the fragment manager restores the fragment that was already
        // added.
        if (savedInstanceState == null) {
            FragmentTransaction backStackRecord = getSupportFragmentManager().beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(backStackRecord, "beginTransaction()");
            backStackRecord.add((int) android.R.id.content, new ClosedCaptionsFragment(), (String) null);
            backStackRecord.commit();
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        DrawableResolver.selectedId = null;
        DrawableResolver.trackSelector = null;
        DrawableResolver.renderers = null;
        DrawableResolver.defaultSelection = null;
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
        // Finishing here ends the screen as soon as it is hidden, which in turn leads to the
        // onDestroy cleanup above.
        finish();
    }
}
