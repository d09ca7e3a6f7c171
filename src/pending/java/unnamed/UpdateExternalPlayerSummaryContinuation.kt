/*
 * Reads a channel's group data on the IO dispatcher, then sets the summary of the preference under
 * key to yes or no from its useExternalPlayer flag.
 */
package unnamed

import androidx.preference.Preference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateDefaultUseExternalPlayerSummary(fragment: BasePreferenceFragment, channelId: ChannelGroupData, key: String) {
    val groupData = withContext(Dispatchers.IO) {
        GroupDataRepository.observeGroupData(channelId)
    }
    val useExt = groupData?.useExternalPlayer
    val summary = if (useExt != null) {
        if (useExt) {
            fragment.getString(R.string.yes)
        } else {
            fragment.getString(R.string.no)
        }
    } else {
        // Used when the group data is null or its flag is unset.
        DrawableResolver.getDefaultSummary(fragment)
    }
    val preference = fragment.findPreference<Preference>(key)
    preference?.setSummary(summary)
}
