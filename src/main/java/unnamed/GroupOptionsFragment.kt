/*
 * Shows a two-item preference screen for one channel group, all channels or favorites, and stores
 * which one the user picks. onCreatePreferences reads the group's current option and gives that
 * item the alternate icon. onPreferenceTreeClick saves a tapped item as 0 or 1 under the group's
 * playlistId, sets UserActionFlags.changed and leaves the screen.
 */
package unnamed

import android.os.Bundle
import androidx.core.content.edit
import androidx.preference.Preference
import ar.zalvilin.core.util.popBackStackImmediateSafe
import ar.zalvilin.tv.ui.groupoptions.GroupOptionsActivity

class GroupOptionsFragment : BasePreferenceFragment() {

    /**
     * Lazy, so the activity is read only after the fragment is attached; the host must be a
     * GroupOptionsActivity or the cast throws on first use.
     */
    private val args by lazy {
        (activity as GroupOptionsActivity).args
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.group_options, rootKey)

        val groupId = args.channelGroupData.playlistId
        val selectedOption = PreferenceStore.getSelectedOption(groupId)

        val unselectedIcon = DrawableResolver.resolve(this, false, 1)
        val selectedIcon = DrawableResolver.resolveAlt(this)

        // Keys pair with the same 0 and 1 values that onPreferenceTreeClick writes; a stored value
        // matching neither, such as 2, leaves both items with the plain icon.
        sequence {
            yield("channelsCategoryAllChannels" to 0)
            yield("channelsCategoryFavorites" to 1)
        }.forEachIndexed { _, item ->
            if (selectedOption == item.second) {
                findPreference<Preference>(item.first)?.icon = selectedIcon
                scrollToPreference(item.first)
            } else {
                findPreference<Preference>(item.first)?.icon = unselectedIcon
            }
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (super.onPreferenceTreeClick(preference)) {
            return true
        }

        // Any other key reaching here throws, so a new item added to group_options needs its own
        // case.
        val selectedOption = when (preference.key) {
            "channelsCategoryAllChannels" -> 0
            "channelsCategoryFavorites" -> 1
            else -> throw IllegalStateException("Unhandled preference, key: ${preference.key}")
        }

        UserActionFlags.changed = true

        val groupId = args.channelGroupData.playlistId
        PreferenceStore.preferences.edit {
            putInt(groupId.toString(), selectedOption)
        }

        // Returns from this screen by popping the parent's child back stack once the choice is
        // saved.
        parentFragment?.childFragmentManager?.popBackStackImmediateSafe()

        return true
    }

}
