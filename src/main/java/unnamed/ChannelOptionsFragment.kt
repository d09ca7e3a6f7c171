package unnamed

import android.os.Bundle

/**
 * First screen of ChannelOptionsActivity: the channel's own player options. Each row is a screen
 * that PlayerSettingsFragment2 opens with its fragment.
 */
class ChannelOptionsFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.channel_options, rootKey)
    }
}
