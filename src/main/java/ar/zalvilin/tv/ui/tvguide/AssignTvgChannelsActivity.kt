package ar.zalvilin.tv.ui.tvguide

import android.os.Bundle
import androidx.core.os.bundleOf
import unnamed.BaseActivity
import unnamed.FragmentCallback
import unnamed.R

/**
 * Hosts the manual channel mapping panel (FragmentCallback) for the channel whose id comes in the
 * intent extra EXTRA_CHANNEL_ID. No screen of the app opens it; it is started by that intent.
 */
class AssignTvgChannelsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assign_tvg_channels)
        if (savedInstanceState == null) {
            val fragment = FragmentCallback()
            fragment.arguments = bundleOf(FragmentCallback.ARG_CHANNEL_ID to intent.getLongExtra(EXTRA_CHANNEL_ID, 0L))
            supportFragmentManager.beginTransaction().add(R.id.containerAssignTvgChannels, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_CHANNEL_ID = "ar.zalvilin.tv.ChannelId"
    }
}
