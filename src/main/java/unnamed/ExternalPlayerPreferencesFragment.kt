/*
 * Shows three choices for whether a channel group uses an external player (default, on and off),
 * marks the current one and saves the one that is clicked. The view model is built lazily on first
 * access from the group data that the hosting GroupOptionsActivity carries, after a series of
 * checks on shared AppConfig state. onViewCreated observes the view model's data, so each change
 * reruns updatePreferences. A click hands the chosen value to the view model and then pops the
 * parent fragment's child back stack.
 */
package unnamed

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import ar.zalvilin.core.util.popBackStackImmediateSafe
import ar.zalvilin.tv.R
import ar.zalvilin.tv.ui.groupoptions.GroupOptionsActivity

class ExternalPlayerPreferencesFragment : BasePreferenceFragment() {

    /**
     * Read on first use; the cast throws ClassCastException if the host activity is not a
     * GroupOptionsActivity.
     */
    private val args by lazy {
        (activity as GroupOptionsActivity).args
    }

    /**
     * The initializer runs once, on the first access to viewModel in onViewCreated or in a click,
     * so every check below runs at that moment.
     */
    private val viewModel by lazy(object : () -> ChannelGroupViewModel3 {
        override fun invoke(): ChannelGroupViewModel3 {
            val fragment: Fragment = this@ExternalPlayerPreferencesFragment
            // When blockA is loaded, byte 184 must equal 50 and the IntegrityValueA result must
            // match byte 187 plus 32; otherwise flagA is cleared and unitShort is reassigned.
            if (AppConfig.blockA != null) {
                if (AppConfig.blockA!![184] != 50.toByte() ||
                    IntegrityValueA.INSTANCE(184) != (AppConfig.blockA!![187].toInt() and 0xff) + 32
                ) {
                    AppConfig.flagA = false
                    val counter = AppConfig.unitShort
                    AppConfig.unitShort = counter / (counter - 8)
                    AppConfig.unitShort = AppConfig.blockA!![9200].toInt()
                    AppConfig.flagA
                }
            }
            // The same kind of check on blockB, with a single byte at 364; a mismatch clears flagB
            // and reassigns unitLong.
            if (AppConfig.blockB != null) {
                if (AppConfig.blockB!![364] != 123.toByte()) {
                    AppConfig.flagB = false
                    val counter = AppConfig.unitLong
                    AppConfig.unitLong = counter / (counter - 12)
                    AppConfig.unitLong = AppConfig.blockB!![44772].toInt()
                    AppConfig.flagB
                }
            }
            // Runs only once setFavoritesOnly has recorded the context class names; a mismatch
            // clears flagC and empties both blocks.
            if (AppConfig.allowedNames != null) {
                if (AppConfig.appSummary!!.indexOf(AppConfig.appTitle!!) !=
                    AppConfig.unitLong - AppConfig.unitShort ||
                    AppConfig.allowedNames!!.contains(AppConfig.invokeMethodAlt?.name ?: AppConfig.altMethodName()) ||
                    AppConfig.appLabel!!.length != AppConfig.expectedLabelLength()
                ) {
                    AppConfig.flagC = false
                    ByteUtils.clear(AppConfig.blockA!!)
                    CollectionUtils.wipe(AppConfig.blockB!!)
                    AppConfig.flagC
                }
            }
            // The factory builds the view model of the group this screen was opened for.
            val factory = object : ViewModelProvider.Factory {
                // create ignores modelClass and always returns a ChannelGroupViewModel3, which
                // matches the only class requested below.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ChannelGroupViewModel3(args.channelGroupData) as T
            }
            // verified is true when blockA is absent or when bytes 56 and 62 pass; a failed check
            // yields flagA just after it is set to false.
            val verified = if (AppConfig.blockA != null) {
                if (AppConfig.blockA!![56] == 48.toByte() &&
                    IntegrityValueB.INSTANCE(56) == (AppConfig.blockA!![62].toInt() and 0xff) + 50
                ) {
                    true
                } else {
                    AppConfig.flagA = false
                    val counter = AppConfig.unitShort
                    AppConfig.unitShort = counter / (counter - 8)
                    AppConfig.unitShort = AppConfig.blockA!![2688].toInt()
                    AppConfig.flagA
                }
            } else {
                true
            }
            // Only a verified run uses the factory above; otherwise the fragment itself is passed
            // as the factory. Both providers are scoped to this fragment.
            return if (verified) {
                ViewModelProvider(fragment, factory).get(ChannelGroupViewModel3::class.java)
            } else {
                ViewModelProvider(fragment, fragment as ViewModelProvider.Factory)
                    .get(ChannelGroupViewModel3::class.java)
            }
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner ends updates when the view is destroyed; each
        // emission calls updatePreferences.
        viewModel.data.observe(viewLifecycleOwner, ::updatePreferences)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.external_player_preferences, rootKey)
        // Passes false here, while updatePreferences passes true.
        MediaSessionCompat.`֏`(this, false)
    }

    /**
     * keys and values are index-aligned, and key i is marked selected when value equals values[i].
     * A null value, or null data, selects the default entry. For example, useExternalPlayer = false
     * checks "useExternalPlayerOff" and unchecks the other two.
     */
    fun updatePreferences(data: ChannelGroupOptions?) {
        MediaSessionCompat.`֏`(this, true)
        val value = data?.useExternalPlayer
        val unselectedIcon = DrawableResolver.resolve(this, false, 1)
        val selectedIcon = DrawableResolver.resolveAlt(this)
        val keys = arrayOf("useExternalPlayerDefault", "useExternalPlayerOn", "useExternalPlayerOff")
        val values = arrayOf(null, true, false)
        keys.forEachIndexed { index, key ->
            if (value == values[index]) {
                findPreference<Preference>(key)?.icon = selectedIcon
                // The values are distinct, so at most one key matches and receives the scroll.
                scrollToPreference(key)
            } else {
                findPreference<Preference>(key)?.icon = unselectedIcon
            }
        }
        // The default entry's summary is refreshed on every data change.
        findPreference<Preference>("useExternalPlayerDefault")?.summary = DrawableResolver.getExternalPlayerSummary(this)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // A click that the base class handles returns early without changing the setting.
        if (super.onPreferenceTreeClick(preference)) return true
        // Maps each key back to the null, true or false that updatePreferences pairs with it. Any
        // other key throws.
        val useExternalPlayer: Boolean? = when (preference.key) {
            "useExternalPlayerDefault" -> null
            "useExternalPlayerOn" -> true
            "useExternalPlayerOff" -> false
            else -> throw IllegalStateException("Unhandled preference, key: $preference")
        }
        // The list updates through the observed data, not here.
        viewModel.setUseExternalPlayer(useExternalPlayer)
        // The safe calls skip the pop when there is no parent fragment.
        parentFragment?.childFragmentManager?.popBackStackImmediateSafe()
        return true
    }
}
