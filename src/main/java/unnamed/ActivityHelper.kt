package unnamed

import android.app.Activity

/**
 * Called by MainActivity.onCreate with the activity. What it did with it is not in the tree; here
 * it has no effect.
 */
object ActivityHelper {
    @JvmStatic
    fun attach(activity: Activity) {
    }
}
