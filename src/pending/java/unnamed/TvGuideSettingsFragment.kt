package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class TvGuideSettingsFragment : BasePreferenceFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Built lazily, so these checks run once, on first access. In this fragment that first access
     * is in onViewCreated.
     */
    val viewModel: TvGuideSettingsViewModel by lazy {
        val fragment: Fragment = this
        // Integrity checks on the protected data blocks; a failed check marks the state as broken
        if (IntegrityCheck.primaryBlock != null) {
            if (!(IntegrityCheck.primaryBlock!![184].toInt() == 50 &&
                    (PrimaryOffsets.instance.lookup(184) as Number).toInt() ==
                    (IntegrityCheck.primaryBlock!![187].toInt() and 0xff) + 32)
            ) {
                IntegrityCheck.primaryIntact = false
                IntegrityCheck.primaryMarker = IntegrityCheck.primaryMarker / (IntegrityCheck.primaryMarker - 8)
                IntegrityCheck.primaryMarker = IntegrityCheck.primaryBlock!![9200].toInt()
            }
        }
        if (IntegrityCheck.secondaryBlock != null) {
            if (IntegrityCheck.secondaryBlock!![364].toInt() != 123) {
                IntegrityCheck.secondaryIntact = false
                IntegrityCheck.secondaryMarker = IntegrityCheck.secondaryMarker / (IntegrityCheck.secondaryMarker - 12)
                IntegrityCheck.secondaryMarker = IntegrityCheck.secondaryBlock!![44772].toInt()
            }
        }
        if (IntegrityCheck.blockedNames != null) {
            // Passes only if all hold: the probe text sits at offset secondaryMarker minus
            // primaryMarker, the method name is not blocked, and the reference length matches.
            val passed = IntegrityCheck.sourceText!!.indexOf(IntegrityCheck.probeText!!) ==
                IntegrityCheck.secondaryMarker - IntegrityCheck.primaryMarker &&
                !IntegrityCheck.blockedNames!!.contains(
                    IntegrityCheck.trackedMethod?.name ?: IntegrityCheck.fallbackMethodName()
                ) &&
                IntegrityCheck.referenceText!!.length == IntegrityCheck.expectedReferenceLength()
            if (!passed) {
                IntegrityCheck.environmentIntact = false
                // Both blocks must be non-null here, or the !! throws.
                ub30.`ؠ`(IntegrityCheck.primaryBlock!!)
                c30.`֏`(IntegrityCheck.secondaryBlock!!)
            }
        }
        val factory = ViewModelFactory()
        // True when the primary block is absent. On a failed check the flag has just been set to
        // false, so false is returned.
        val integrityOk = if (IntegrityCheck.primaryBlock != null) {
            if (IntegrityCheck.primaryBlock!![56].toInt() == 48 &&
                (SecondaryOffsets.instance.lookup(56) as Number).toInt() ==
                (IntegrityCheck.primaryBlock!![62].toInt() and 0xff) + 50
            ) {
                true
            } else {
                IntegrityCheck.primaryIntact = false
                IntegrityCheck.primaryMarker = IntegrityCheck.primaryMarker / (IntegrityCheck.primaryMarker - 8)
                IntegrityCheck.primaryMarker = IntegrityCheck.primaryBlock!![2688].toInt()
                IntegrityCheck.primaryIntact
            }
        } else {
            true
        }
        if (integrityOk) {
            ViewModelProvider(fragment, factory).get(TvGuideSettingsViewModel::class.java)
        } else {
            // On a failed check the fragment itself is used as the factory in place of
            // ViewModelFactory.
            ViewModelProvider(fragment, fragment as ViewModelProvider.Factory).get(TvGuideSettingsViewModel::class.java)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered for the whole fragment lifetime, not just the view's, so changes can arrive
        // while no view exists.
        AppSettings.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppSettings.unregister(this)
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String) {
        when (key) {
            "lastTvGuideUpdateTime" -> {
                // Skips the refresh while the fragment is detached.
                if (activity != null) {
                    refreshGuideStatus()
                }
            }
            "tvGuideUpdateIntervalDays" -> updateIntervalSummary()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Bound to the view lifecycle so observers are dropped in onDestroyView and not stacked
        // when the view is recreated.
        viewModel.workStatusList.observe(viewLifecycleOwner, ::onWorkStatusChanged)
        viewModel.singleEvent.observe(viewLifecycleOwner) { event: TvGuideSettingsViewModel.Event ->
            when (event) {
                else -> {
                    // Every event, whatever its type, triggers the same refresh.
                    updatePreferenceStates()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
