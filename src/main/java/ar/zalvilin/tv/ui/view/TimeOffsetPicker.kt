package ar.zalvilin.tv.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.picker.Picker

/**
 * The picker of the catch-up time offset screen (layout item_time_offset_picker): leanback's
 * Picker, whose only constructor a layout can't call.
 */
class TimeOffsetPicker(context: Context, attrs: AttributeSet?) : Picker(context, attrs, 0)
