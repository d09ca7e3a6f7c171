/*
 * Reads the channel id from the ChannelOptionsActivity host and redraws the three choices whenever
 * the stored channel changes. A click maps the key to a priority, hands the write to the view
 * model and pops the screen at once.
 */
package unnamed

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.popBackStackImmediateSafe
import ar.zalvilin.tv.ui.channeloptions.ChannelOptionsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.Channel3 as Channel

/**
 * Channel options > video decoder, as AudioDecoderPriorityFragment does it for the audio decoder:
 * 0 hardware first, 1 software first, null the app's setting.
 */
class VideoDecoderPriorityFragment : BasePreferenceFragment() {
    /**
     * Lazy, so the activity is read only after attachment; the cast throws if the host is not a
     * ChannelOptionsActivity.
     */
    private val args by lazy { (activity as ChannelOptionsActivity).args }
    /**
     * The factory passes the channel id to the constructor, and viewModels keeps the one model
     * across configuration changes.
     */
    private val viewModel by viewModels<VideoDecoderPriorityViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = VideoDecoderPriorityViewModel(args.channelId) as T
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed, even if
        // the fragment lives on.
        viewModel.channelLiveData.observe(viewLifecycleOwner) { updatePreferences(it) }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_video_decoder_priority, rootKey)
        MediaSessionCompat.`֏`(this, false)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (super.onPreferenceTreeClick(preference)) return true
        // Any key not listed throws, so a preference added to the XML needs a branch here too.
        val priority = when (preference.key) {
            "videoDecoderPriorityHardware" -> 0
            "videoDecoderPrioritySoftware" -> 1
            "videoDecoderPriorityDefault" -> null
            else -> throw IllegalStateException("Unhandled preference, key: ${preference.key}")
        }
        viewModel.setDecoderPriority(args.channelId, priority)
        // With no parent fragment nothing pops, yet the click still counts as handled.
        parentFragment?.childFragmentManager?.popBackStackImmediateSafe()
        return true
    }

    private fun updatePreferences(channel: Channel?) {
        // A null channel closes the screen instead of drawing the choices.
        if (channel == null) {
            parentFragment?.childFragmentManager?.popBackStackImmediateSafe()
            return
        }
        MediaSessionCompat.`֏`(this, true)
        val normalDrawable = DrawableResolver.resolve(this, false, 1)
        val drawableSelected = DrawableResolver.resolveAlt(this)
        // The pair whose priority equals the stored value gets the selected icon and the scroll.
        // For example, a stored 1 marks the software row, and a stored null marks the default row
        // because null == null.
        arrayOf("videoDecoderPriorityDefault" to null, "videoDecoderPriorityHardware" to 0, "videoDecoderPrioritySoftware" to 1)
            .forEach { (key, priority) ->
                if (channel.videoDecoderPriority == priority) {
                    findPreference<Preference>(key)?.icon = drawableSelected
                    scrollToPreference(key)
                } else {
                    findPreference<Preference>(key)?.icon = normalDrawable
                }
            }
        findPreference<Preference>("videoDecoderPriorityDefault")?.summary = DrawableResolver.getVideoDecoderSummary(this)
    }
}

class VideoDecoderPriorityViewModel(channelId: Long) : ViewModel() {
    val channelLiveData: LiveData<Channel> = TvPlayerDatabase.getInstance(appContext).channelDao.observeChannel(channelId)

    fun setDecoderPriority(channelId: Long, priority: Int?) {
        // The screen closes right after the click, so the write must outlive it.
        GlobalScope.launch(Dispatchers.IO) {
            TvPlayerDatabase.getInstance(appContext).channelDao.setVideoDecoderPriority(channelId, priority)
        }
    }
}
