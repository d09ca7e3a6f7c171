package ar.zalvilin.core.domain

import android.content.Context
import android.content.SharedPreferences
import unnamed.AppContextHolder

/**
 * The preferences file that MaintainTvGuideWorker reads beside the app's settings (GuideSettings):
 * its flags, the cached text, and its own record of the count and first and last times.
 */
object PreferenceStore {
    @JvmStatic
    fun sharedPreferences(): SharedPreferences? =
        AppContextHolder.getAppContext().getSharedPreferences("preference_store", Context.MODE_PRIVATE)

    @JvmStatic
    fun latestTimestamp(): Long = sharedPreferences()?.getLong("latestTimestamp", 0L) ?: 0L

    @JvmStatic
    fun earliestTimestamp(): Long = sharedPreferences()?.getLong("earliestTimestamp", 0L) ?: 0L

    @JvmStatic
    fun counter(): Int = sharedPreferences()?.getInt("counter", 0) ?: 0

    @JvmStatic
    fun putString(key: String, value: String) {
        sharedPreferences()?.edit()?.putString(key, value)?.apply()
    }
}
