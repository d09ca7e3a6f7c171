package unnamed;

import androidx.preference.Preference;

import java.util.List;

import kotlin.ranges.IntProgression;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The audio offset picker (AudioOffsetActivity): offsets from -STEPS to +STEPS steps of STEP_MS.
 * The offset of the playing sink is checked; a click sets it on that sink at once and stores it for
 * the channel (AudioOffsetLauncher holds the channel, the sinks and the sink's index).
 */
public final class AudioOffsetFragment extends ChoicePreferenceFragment {
    private static final int STEP_MS = 50;
    private static final int STEPS = 20;

    @Override
    protected int getTitleRes() {
        return R.string.player_audio_offset;
    }

    @Override
    protected Iterable<Integer> getValues() {
        return IntProgression.Companion.fromClosedRange(-STEPS * STEP_MS, STEPS * STEP_MS, STEP_MS);
    }

    @Override
    protected int getCurrent() {
        SinkWrapper sink = playingSink();
        return sink != null ? sink.getAudioOffset() : 0;
    }

    @Override
    protected String label(int offset) {
        return AudioOffsetLauncher.formatAudioOffset(this, offset);
    }

    /** The sink the picker was opened for; null when the player had none at that index. */
    private static SinkWrapper playingSink() {
        List<SinkWrapper> sinks = AudioOffsetLauncher.audioSinks;
        Integer index = AudioOffsetLauncher.sinkIndex;
        return index != null && index >= 0 && index < sinks.size() ? sinks.get(index) : null;
    }

    /** The picker stays open: a click on another row moves the check there and applies it. */
    @Override
    protected void onChoiceClick(Preference preference) {
        if (!Intrinsics.areEqual(selectedKey, preference.getKey())) {
            selectedKey = preference.getKey();
            DrawableResolver.updateChecked(this, preference);
            store(Integer.parseInt(selectedKey));
        }
    }

    @Override
    protected void store(int offset) {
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
}
