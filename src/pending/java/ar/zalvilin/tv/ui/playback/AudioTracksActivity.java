/*
 * Hosts an AudioTracksFragment in the content view and finishes when stopped. On destroy it clears
 * the four TrackSession values through its typed set overloads.
 */
package ar.zalvilin.tv.ui.playback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.AudioTracksFragment;
import unnamed.BaseActivity;
import unnamed.CaptionState;
import unnamed.ChannelState;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.TrackState;
import unnamed.TrackSession;

public final class AudioTracksActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Yields null when the content slot is empty or holds another fragment type; in that case
        // only the default back handling runs.
        AudioTracksFragment tracksFragment = (AudioTracksFragment)(fragment instanceof AudioTracksFragment ? fragment : null);
        if (tracksFragment != null) {
            // The fragment handles back first, then super still performs the default back action.
            tracksFragment.handleBack();
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation because the restored fragment is already attached.
        if (null == savedInstanceState) {
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment f = new AudioTracksFragment();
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
        TrackSession.set((Long)null);
        TrackSession.set((TrackState)null);
        TrackSession.set((CaptionState)null);
        TrackSession.set((ChannelState)null);
    }
}
