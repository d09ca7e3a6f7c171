@file:JvmName("PreferenceScreens")

package unnamed

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceDataStore
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference

/**
 * Adds a preference to a settings screen built in code: a switch when checked is given, else a
 * plain entry. The screens keep their state themselves, so nothing is stored under the key.
 */
fun addPreference(
    fragment: Fragment,
    key: String,
    title: String,
    summary: String? = null,
    icon: Drawable? = null,
    selectable: Boolean = true,
    checked: Boolean? = null,
    order: Int = Preference.DEFAULT_ORDER
): Preference {
    val screen = (fragment as PreferenceFragmentCompat).preferenceScreen
    val preference = if (checked != null) {
        SwitchPreference(screen.context).also { it.isChecked = checked }
    } else {
        Preference(screen.context)
    }
    preference.isPersistent = false
    preference.key = key
    preference.title = title
    preference.summary = summary
    preference.icon = icon
    preference.isSelectable = selectable
    preference.order = order
    screen.addPreference(preference)
    return preference
}

/** Adds a note (text that can't be selected) to a settings screen built in code. */
fun addNote(fragment: Fragment, key: String, text: String, icon: Drawable? = null, order: Int = Preference.DEFAULT_ORDER): Preference =
    addPreference(fragment, key, "", text, icon, false, null, order)

/** Adds an entry with its value as summary. */
fun PreferenceFragmentCompat.addPreference(key: String, title: String, summary: String? = null): Preference =
    addPreference(this, key, title, summary)

/** Adds a text entry whose value dataStore keeps; its summary shows the value. */
fun PreferenceFragmentCompat.addPreference(key: String, title: String, dataStore: PreferenceDataStore): EditTextPreference {
    val preference = EditTextPreference(preferenceScreen.context)
    preference.preferenceDataStore = dataStore
    preference.key = key
    preference.title = title
    preference.dialogTitle = title
    preference.summaryProvider = EditTextPreference.SimpleSummaryProvider.getInstance()
    preferenceScreen.addPreference(preference)
    return preference
}

/** Shows a progress dialog with message; it can be cancelled only when onCancel is given. */
fun showProgress(
    context: Context,
    indeterminate: Boolean,
    message: CharSequence?,
    title: CharSequence?,
    onCancel: DialogInterface.OnCancelListener?
): Dialog = ProgressDialog.show(context, title, message, indeterminate, onCancel != null, onCancel)
