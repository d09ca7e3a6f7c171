package unnamed

import android.animation.TimeInterpolator
import android.view.KeyEvent
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** The interpolator of the focus animations. */
fun interpolator(): TimeInterpolator = FastOutSlowInInterpolator()

/** Whether the key code is a select key (D-pad centre, Enter, numeric keypad Enter). */
val Int.isSelectKey: Boolean
    get() = this == KeyEvent.KEYCODE_DPAD_CENTER || this == KeyEvent.KEYCODE_ENTER || this == KeyEvent.KEYCODE_NUMPAD_ENTER

/** Lets the views show this view's focused and pressed states as their own. */
fun View.setFocusTargetViews(views: List<View>) {
    views.forEach { it.isDuplicateParentStateEnabled = true }
}
