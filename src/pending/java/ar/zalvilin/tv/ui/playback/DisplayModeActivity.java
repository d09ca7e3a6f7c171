package ar.zalvilin.tv.ui.playback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ar.zalvilin.core.ui.view.CustomPlayerView;

import unnamed.BaseActivity;
import unnamed.DisplayModeFragment;
import unnamed.DisplayModeSession;
import unnamed.DisplayModeSettings;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Display mode picker that closes when hidden and clears DisplayModeSession on destroy.
 */
public final class DisplayModeActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the restored fragment is kept as is.
        if (null == savedInstanceState) {
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment f = new DisplayModeFragment();
            ft.replace(android.R.id.content, f);
            ft.commit();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Closing on stop keeps the picker from being resumed later.
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the session values, including the CustomPlayerView reference.
        DisplayModeSession.set((Long)null);
        DisplayModeSession.set((CustomPlayerView)null);
        DisplayModeSession.set((DisplayModeSettings)null);
    }
}
