package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment

/** Opens the settings screen (SettingsActivity asks for the PIN itself when one is required). */
fun Fragment.openSettings() {
    startActivity(Intent().setClassName(requireContext(), "ar.zalvilin.tv.ui.settings.SettingsActivity"))
}
