package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

/** The children of a CircleButton: its icon, label and focus ring. */
class ButtonViews(val root: View, val icon: AppCompatImageView, val label: TextView, val ring: View)
