package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The channels a playlist's own entry shows, chosen in the group options (GroupOptionsFragment):
 * 0 all channels, 1 favourites, stored under the playlist id.
 */
object PreferenceStore {
    val preferences: SharedPreferences
        get() = AppContextHolder.getAppContext().getSharedPreferences("channels_category", Context.MODE_PRIVATE)

    @JvmStatic
    fun getSelectedOption(groupId: Long): Int = preferences.getInt(groupId.toString(), 0)
}
