package unnamed

import android.content.SharedPreferences
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.preference.Preference
import java.text.SimpleDateFormat
import unnamed.WorkInfo.State.RUNNING

class TvGuideSettingsFragment : BasePreferenceFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    val tvGuideManager by inject<TvGuideManager>()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.tv_guide_preferences, rootKey)
        updatePreferenceStates()
    }

    fun updateWorkStatus(workInfos: MutableList<WorkInfo>) {
        val firstOrNull = workInfos.firstOrNull()

        if (firstOrNull != null) {
            // Only the first WorkInfo counts. An empty list leaves both preferences as they are.
            // Each preference is enabled unless that item is RUNNING, and its icon spins only
            // while it runs with the matching tag.
            val running = firstOrNull.state != RUNNING
            updatePreference(
                "updateTvGuide", running,
                !running && firstOrNull.tags.contains("tv_guide_update")
            )
            updatePreference(
                "clearTvGuide", running,
                !running && firstOrNull.tags.contains("tv_guide_clear")
            )
        }
    }

    fun updatePreference(preferenceKey: String, enabled: Boolean, animateIcon: Boolean) {
        val updateTvGuide = findPreference<Preference>(preferenceKey)
        if (updateTvGuide != null) {
            updateTvGuide.isEnabled = enabled
            // A null icon removes any spinner left from an earlier running state.
            updateTvGuide.icon = if (animateIcon) {
                // The progress drawable must implement Animatable, or this cast throws.
                DrawableLoader.load(requireContext(), R.drawable.progress_anim).apply {
                    (this as Animatable).start()
                }
            } else {
                null
            }
        }
    }

    fun formatDateTime(millis: Long): String {
        return StringBuilder().apply {
            // The date is shown in the device's current time zone, not UTC.
            val instant = Instant.ofEpochMilli(millis)
            val zoneId = ZoneId.systemDefault()
            val date = LocalDateTime.ofInstant(instant, zoneId)
            // The date pattern is taken once from the device's locale settings and cached
            if (MediaSessionCompat.dateFormatter == null) {
                val sdf = android.text.format.DateFormat.getDateFormat(AppContextHolder.getContext()) as SimpleDateFormat
                // The cache is shared, so later calls reuse this first pattern.
                MediaSessionCompat.dateFormatter = DateTimeFormatter.ofPattern(sdf.toPattern())
            }
            append(MediaSessionCompat.dateFormatter!!.format(date))
            append(' ')
            append(MediaSessionCompat.getDuration(millis, false))
        }.toString()
    }

    override fun onPreferenceTreeClick(pref: Preference): Boolean {
        if (super.onPreferenceTreeClick(pref)) {
            return true
        }
        when (pref.key) {
            "tvGuideSources" -> {
                (parentFragment as? SettingsHostFragment)?.openFragment(TvGuideSourcesFragment())
            }

            "updateTvGuide" -> {
                tvGuideManager.updateGuide()
            }

            "clearTvGuide" -> {
                tvGuideManager.clearGuide()
            }

            "tvGuideUpdateIntervalDays" -> {
                (parentFragment as? SettingsHostFragment)?.openFragment(TvGuideUpdateIntervalFragment())
            }

            "tvGuideUnlockPremium" -> {
                SignatureHasher.unlockPremium(this)
            }
        }
        // Any key not handled by super is reported as handled, including keys not listed here.
        return true
    }
}
