package ar.zalvilin.core.domain

import android.content.SharedPreferences
import android.preference.PreferenceManager
import unnamed.AppContextHolder

/**
 * What MaintainTvGuideWorker keeps with the app's settings: when it last maintained the guide and
 * the databases (milliseconds), whether a reset of the programmes is pending, and the settings'
 * record of the count and first and last times beside the cached text (CachedText).
 */
object GuideSettings {
    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getAppContext())

    val storedText: String
        get() = CachedText.value

    val counter: Int
        get() = preferences.getInt("guideCounter", 0)

    val earliestTimestamp: Long
        get() = preferences.getLong("guideEarliestTimestamp", 0L)

    val latestTimestamp: Long
        get() = preferences.getLong("guideLatestTimestamp", 0L)

    var programsMaintenancePending: Boolean
        get() = preferences.getBoolean("programsMaintenancePending", false)
        set(value) = preferences.edit().putBoolean("programsMaintenancePending", value).apply()

    var lastDatabaseMaintenanceTime: Long
        get() = preferences.getLong("lastDatabaseMaintenanceTime", 0L)
        set(value) = preferences.edit().putLong("lastDatabaseMaintenanceTime", value).apply()

    var lastGuideMaintenanceTime: Long
        get() = preferences.getLong("lastGuideMaintenanceTime", 0L)
        set(value) = preferences.edit().putLong("lastGuideMaintenanceTime", value).apply()
}
