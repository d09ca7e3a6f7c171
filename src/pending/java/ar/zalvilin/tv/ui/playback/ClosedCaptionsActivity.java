/*
 * Shows a ClosedCaptionsFragment in the content view and finishes once stopped. On destroy it sets
 * each of the four ClosedCaptionsSession values to null.
 */
package ar.zalvilin.tv.ui.playback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.BaseActivity;
import unnamed.CaptionState;
import unnamed.ChannelState;
import unnamed.ClosedCaptionsFragment;
import unnamed.ClosedCaptionsSession;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.TrackState;

public final class ClosedCaptionsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the fragment manager has already restored the fragment, so a new one
        // is added only on first creation.
        if (null == savedInstanceState) {
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment f = new ClosedCaptionsFragment();
            ft.replace(android.R.id.content, f);
            ft.commit();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each null is cast so the compiler selects the matching set overload.
        ClosedCaptionsSession.set((Long)null);
        ClosedCaptionsSession.set((TrackState)null);
        ClosedCaptionsSession.set((CaptionState)null);
        ClosedCaptionsSession.set((ChannelState)null);
    }
}
