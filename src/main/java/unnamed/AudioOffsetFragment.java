package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The audio offset picker (AudioOffsetActivity): offsets from -STEPS to +STEPS steps of STEP_MS.
 * The offset of the playing sink is checked; a click sets it on that sink at once and stores it for
 * the channel (AudioOffsetLauncher holds the channel, the sinks and the sink's index).
 */
public final class AudioOffsetFragment extends BasePreferenceFragment {
    private static final int STEP_MS = 50;
    private static final int STEPS = 20;

    public String selectedKey;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getContext());
        screen.setTitle(getString(R.string.player_audio_offset));
        setPreferenceScreen(screen);
        SinkWrapper sink = playingSink();
        int current = sink != null ? sink.getAudioOffset() : 0;
        Drawable defaultDrawable = DrawableResolver.resolve(this, false, 1);
        Drawable selectedDrawable = DrawableResolver.resolveAlt(this);
        for (int step = -STEPS; step <= STEPS; step++) {
            int offset = step * STEP_MS;
            String key = String.valueOf(offset);
            boolean selected = offset == current;
            MediaSessionCompat.addPreference(this, key, AudioOffsetLauncher.formatAudioOffset(this, offset), null,
                    selected ? selectedDrawable : defaultDrawable, false, false, 0, 116);
            if (selected) {
                scrollToPreference(selectedKey = key);
            }
        }
    }

    /** The sink the picker was opened for; null when the player had none at that index. */
    private static SinkWrapper playingSink() {
        List<SinkWrapper> sinks = AudioOffsetLauncher.audioSinks;
        Integer index = AudioOffsetLauncher.sinkIndex;
        return index != null && index >= 0 && index < sinks.size() ? sinks.get(index) : null;
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (super.onPreferenceTreeClick(preference)) {
            return true;
        }
        if (!Intrinsics.areEqual(selectedKey, preference.getKey())) {
            selectedKey = preference.getKey();
            DrawableResolver.updateChecked(this, preference);
            int offset = Integer.parseInt(selectedKey);
            SinkWrapper sink = playingSink();
            if (sink != null) {
                sink.setAudioOffset(offset);
            }
            Long selectedId = AudioOffsetLauncher.selectedId;
            if (selectedId != null) {
                long channelId = selectedId;
                CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null,
                        (scope, continuation) -> SetAudioOffsetCoroutineKt.setAudioOffset(channelId, offset, continuation), 2, null);
            }
        }
        return true;
    }
}
