/*
 * Adds a way to the pin picker to swallow one click, while keeping the normal view constructors.
 */
package ar.zalvilin.tv.ui.settings.parentalcontrols

import android.content.Context
import android.util.AttributeSet

import ar.zalvilin.tv.R

import unnamed.BasePinPicker

class CustomPinPicker : BasePinPicker {

    /**
     * When set, the next click is consumed without being performed.
     */
    var ignoreFirstClick: Boolean = false

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors, so the view can also
     * be built from XML.
     */
    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = R.attr.pinPickerStyle
    ) : super(context, attrs, defStyle)

    override fun performClick(): Boolean {
        return if (ignoreFirstClick) {
            // The flag is cleared on first use, so only one click is skipped and false is
            // returned.
            ignoreFirstClick = false
            false
        } else {
            super.performClick()
        }
    }

}
