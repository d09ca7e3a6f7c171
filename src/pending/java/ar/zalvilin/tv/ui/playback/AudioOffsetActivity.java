/*
 * Shows an AudioOffsetFragment over the whole content area and finishes as soon as it stops being
 * visible. On destroy it resets PlaybackSession values and stores the current PlayerDelays there.
 */
package ar.zalvilin.tv.ui.playback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.AudioOffsetFragment;
import unnamed.BaseActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.PlayerDelays;
import unnamed.PlaybackSession;

public final class AudioOffsetActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only done on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding another would stack a duplicate.
        if (null == savedInstanceState) {
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment f = new AudioOffsetFragment();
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
        // The casts pick which set overload receives null.
        PlaybackSession.set((Long)null);
        PlaybackSession.set(PlayerDelays.current());
        PlaybackSession.set((Integer)null);
    }
}
