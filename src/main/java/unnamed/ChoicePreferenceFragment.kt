package unnamed

import android.os.Bundle
import androidx.preference.Preference
import ar.zalvilin.core.util.popBackStackImmediateSafe

/**
 * Base of the screens that list the values of one setting: one row per value, the stored one
 * checked and scrolled to; a click stores the value and goes back to the screen that opened it.
 */
abstract class ChoicePreferenceFragment(private val titleId: Int, private val values: Iterable<Int>) : BasePreferenceFragment() {
    /** The key of the checked row; null when the stored value is none of the rows. */
    @JvmField
    var selectedKey: String? = null

    protected abstract val current: Int
    protected open val scrollsToCurrent = true

    protected open fun label(value: Int) = value.toString()

    protected abstract fun store(value: Int)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(context).also {
            it.title = getString(titleId)
        }
        val current = current
        for (value in values) {
            val key = value.toString()
            addPreference(this, key, label(value), icon = DrawableResolver.resolve(this, value == current, 0))
            if (value == current) {
                selectedKey = key
                if (scrollsToCurrent) {
                    scrollToPreference(key)
                }
            }
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (!super.onPreferenceTreeClick(preference)) {
            onChoiceClick(preference)
        }
        return true
    }

    protected open fun onChoiceClick(preference: Preference) {
        store(preference.key.toInt())
        parentFragment?.childFragmentManager?.popBackStackImmediateSafe()
    }
}
