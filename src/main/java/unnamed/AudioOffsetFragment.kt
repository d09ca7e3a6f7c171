package unnamed

import androidx.preference.Preference
import ar.zalvilin.tv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The audio offset picker (AudioOffsetActivity): offsets from -STEPS to +STEPS steps of STEP_MS.
 * The offset of the playing sink is checked; a click sets it on that sink at once and stores it for
 * the channel (AudioOffsetLauncher holds the channel, the sinks and the sink's index).
 */
class AudioOffsetFragment : ChoicePreferenceFragment(R.string.player_audio_offset, -STEPS * STEP_MS..STEPS * STEP_MS step STEP_MS) {
    override val current get() = playingSink()?.audioOffset ?: 0

    override fun label(value: Int): String = AudioOffsetLauncher.formatAudioOffset(this, value)

    /** The sink the picker was opened for; null when the player had none at that index. */
    private fun playingSink() = AudioOffsetLauncher.sinkIndex?.let { AudioOffsetLauncher.audioSinks.getOrNull(it) }

    /** The picker stays open: a click on another row moves the check there and applies it. */
    override fun onChoiceClick(preference: Preference) {
        if (selectedKey != preference.key) {
            selectedKey = preference.key
            DrawableResolver.updateChecked(this, preference)
            store(preference.key.toInt())
        }
    }

    override fun store(value: Int) {
        playingSink()?.audioOffset = value
        val channelId = AudioOffsetLauncher.selectedId ?: return
        GlobalScope.launch(Dispatchers.IO) { setAudioOffset(channelId, value) }
    }

    companion object {
        private const val STEP_MS = 50
        private const val STEPS = 20
    }
}
