package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import ar.zalvilin.tv.R

/**
 * The initializer of an activity's lazy property, chosen by its code. 8: the fragment in the
 * activity's fragmentContainer (ReminderPopupActivity's popup fragment). 12: the activity's
 * RestoreBackupViewModel (RestoreBackupActivity's view model).
 */
class ActivityLazyInitializer(private val code: Int, private val activity: FragmentActivity) : () -> Any? {
    override fun invoke(): Any? = when (code) {
        8 -> activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        12 -> ViewModelProvider(activity).get(RestoreBackupViewModel::class.java)
        else -> throw IllegalArgumentException("Unknown initializer $code")
    }
}
