/*
 * Lets the user choose the audio decoder priority for a single channel, and marks which choice is
 * currently stored. The hosting ChannelOptionsActivity supplies the args that build the view model
 * and give the channel id. Once the view exists, the view model's channel LiveData drives
 * updatePreferences. A click turns the preference key into a priority, passes it to the view model
 * with the channel id, and pops the parent's child back stack.
 */
package unnamed

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import ar.zalvilin.core.util.popBackStackImmediateSafe
import ar.zalvilin.tv.ui.channeloptions.ChannelOptionsActivity
import unnamed.Channel3 as Channel

class AudioDecoderPriorityFragment : BasePreferenceFragment() {
    private val args by lazy { (activity as ChannelOptionsActivity).args }
    private val viewModel by viewModels<AudioDecoderPriorityViewModel> { AudioDecoderPriorityViewModelFactory(args) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.channelLiveData.observe(viewLifecycleOwner) {
            updatePreferences(it)
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_audio_decoder_priority, rootKey)
        MediaSessionCompat.`֏`(this, false)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // If the base class has already handled the click, return early so its keys never reach
        // the when below, whose else branch throws.
        if (super.onPreferenceTreeClick(preference)) return true

        // null means the default decoder priority, 0 hardware, 1 software
        val priority = when (preference.key) {
            "audioDecoderPriorityHardware" -> 0
            "audioDecoderPrioritySoftware" -> 1
            "audioDecoderPriorityDefault" -> null
            else -> throw IllegalStateException("Unhandled preference, key: ${preference.key}")
        }

        viewModel.setDecoderPriority(args.channelId, priority)

        // Leaves this screen once the choice has been saved.
        parentFragment?.childFragmentManager?.popBackStackImmediateSafe()
        return true
    }

    private fun updatePreferences(channel: Channel?) {
        if (channel == null) {
            // A null channel closes the screen instead of drawing the choices.
            parentFragment?.childFragmentManager?.popBackStackImmediateSafe()
            return
        }

        MediaSessionCompat.`֏`(this, true)

        val recommendedMediaDecoder = channel.audioDecoderPriority
        val normalDrawable = DrawableResolver.resolve(this, false, 1)
        val drawableSelected = DrawableResolver.resolveAlt(this)

        // These keys and values must match the mapping in onPreferenceTreeClick, so the stored
        // value and the clicked item agree.
        val decoderPriorities = arrayOf(
            "audioDecoderPriorityDefault" to null,
            "audioDecoderPriorityHardware" to 0,
            "audioDecoderPrioritySoftware" to 1,
        )

        // At most one entry matches. For example, a stored 1 gives the software entry the selected
        // icon and scrolls to it, and the other two get the normal icon. A stored value outside
        // null, 0 and 1 leaves all three normal.
        decoderPriorities.forEach { (key, priority) ->
            if (recommendedMediaDecoder == priority) {
                findPreference<Preference>(key)?.icon = drawableSelected
                scrollToPreference(key)
            } else {
                findPreference<Preference>(key)?.icon = normalDrawable
            }
        }

        findPreference<Preference>("audioDecoderPriorityDefault")?.summary =
            DrawableResolver.getAudioDecoderSummary(this)
    }
}
