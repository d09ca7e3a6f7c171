/*
 * Shows an AudioOffsetFragment as the whole content of a screen that closes itself as soon as it
 * stops being visible. On destroy it resets the static selection state held on
 * AudioOffsetLauncher, so that state lasts only as long as this activity.
 */
package ar.zalvilin.tv.ui.player;

import android.os.Bundle;

import java.util.Collections;

import unnamed.AudioOffsetFragment;
import unnamed.AudioOffsetLauncher;
import unnamed.BaseActivity;
import androidx.fragment.app.FragmentTransaction;
import unnamed.Intrinsics;

public final class AudioOffsetActivity extends BaseActivity {
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager, so adding one
        // here as well would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction backStackRecord = getSupportFragmentManager().beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(backStackRecord, "beginTransaction()");
            backStackRecord.add((int) android.R.id.content, new AudioOffsetFragment(), (String) null);
            backStackRecord.commit();
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        AudioOffsetLauncher.selectedId = null;
        // The sink list is reset to an empty list rather than to null, unlike the other two
        // fields.
        AudioOffsetLauncher.audioSinks = Collections.emptyList();
        AudioOffsetLauncher.sinkIndex = null;
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
        finish();
    }
}
