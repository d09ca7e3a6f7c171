package ar.zalvilin.core.domain

import android.content.SharedPreferences
import android.preference.PreferenceManager
import unnamed.AppContextHolder

/**
 * The schedule of the automatic playlist update (PeriodicWorker): the interval in hours (0 turns
 * the timed update off), the time of the last update and the time the next one is due, both in
 * milliseconds; UpdatePlaylistsWorker records the last two. Kept with the app's settings.
 */
object LastUpdateSettings {
    /** Preference (PreferenceStore): MaintainTvGuideWorker removes every guide channel, not only the unbound ones. */
    const val KEY_REMOVE_ALL_CHANNELS = "removeAllTvgChannels"

    /** Preference (PreferenceStore) of the cached text that CachedText holds in memory. */
    const val KEY_CACHED_TEXT = "cachedText"

    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext())

    var updateIntervalHours: Int
        get() = preferences.getInt("playlistsUpdateIntervalHours", 24)
        set(value) = preferences.edit().putInt("playlistsUpdateIntervalHours", value).apply()

    var lastUpdate: Long
        get() = preferences.getLong("lastPlaylistsUpdateTime", 0L)
        set(value) = preferences.edit().putLong("lastPlaylistsUpdateTime", value).apply()

    var nextRun: Long
        get() = preferences.getLong("nextPlaylistsUpdateTime", 0L)
        set(value) = preferences.edit().putLong("nextPlaylistsUpdateTime", value).apply()
}
