/*
 * Lets the user choose a catch-up time offset for a playlist with a three-column leanback Picker
 * (signed hours, minutes, ten-second steps) placed under an empty preference screen. onViewCreated
 * builds the columns and sets them from Args.timeOffset, given in seconds. A click on the picker
 * runs onPickerChanged, which turns the columns back into seconds, stores the value on an IO
 * coroutine if it changed, and pops the parent's child back stack. Args is read lazily from the
 * fragment arguments, so they must be set before the view is created.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.picker.Picker
import androidx.leanback.widget.picker.PickerColumn
import ar.zalvilin.core.util.getArgs
import ar.zalvilin.core.util.popBackStackImmediateSafe
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class CatchupTimeOffsetFragment : BasePreferenceFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val root = preferenceManager.createPreferenceScreen(context)
        root.title = getString(2131755565)
        preferenceScreen = root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reduce height of list view so that we can show the picker
        listView.layoutParams = listView.layoutParams.also {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        (listView.parent as ViewGroup).inflate(2131492924, true)

        // Indices 0..12 are the negative hours "-12".."-0" and 13..25 the non-negative
        // "+0".."+12". Having both "-0" and "+0" lets an offset under one hour keep its sign.
        val tzHrs = arrayOf(
            "-12", "-11", "-10", "-9", "-8", "-7", "-6", "-5", "-4", "-3", "-2", "-1", "-0",
            "+0", "+1", "+2", "+3", "+4", "+5", "+6", "+7", "+8", "+9", "+10", "+11", "+12"
        )
        val minutes = Array(60) { String.format("%02d", it) }

        val timeColumns = listOf(
            PickerColumn().apply {
                setStaticLabels(tzHrs)
                minValue = 0
                maxValue = tzHrs.size - 1
            },
            PickerColumn().apply {
                setStaticLabels(minutes)
                minValue = 0
                maxValue = minutes.size - 1
            },
            PickerColumn().apply {
                // Index n in this column means n*10 seconds.
                setStaticLabels(arrayOf("00", "10", "20", "30", "40", "50"))
                minValue = 0
                maxValue = 5
            }
        )
        val picker = view.findViewById<Picker>(R.id.timePicker)
        picker.separator = ":"
        picker.setColumns(timeColumns)

        // Show the current time offset
        val currentTimeOffset = args.timeOffset ?: 0
        // Integer division truncates toward zero, so -5400 s gives hours -1, minutes abs(-90 % 60)
        // = 30 and seconds 0.
        val currentHours = currentTimeOffset / 3600
        val currentMinutes = abs((currentTimeOffset / 60) % 60)
        val currentSeconds = abs(currentTimeOffset % 60)
        // A negative hour h maps to index 12+h (-1 → 11, "-1") and a non-negative one to 13+h (1 →
        // 14, "+1"). An offset of -1800 has hours 0 and lands on index 12, "-0".
        if (currentTimeOffset < 0) {
            picker.setColumnValue(0, 12 + currentHours, false)
        } else {
            picker.setColumnValue(0, 13 + currentHours, false)
        }
        picker.setColumnValue(1, currentMinutes, false)
        // Seconds round down to a ten-second step: 45 gives index 4 ("40").
        picker.setColumnValue(2, currentSeconds / 10, false)

        // Listen for changes
        picker.requestFocus()
        picker.isActivated = true
        picker.setOnClickListener {
            onPickerChanged(picker)
        }
    }

    private fun onPickerChanged(picker: Picker) {
        val hour = picker.getColumnAt(0).run {
            // Indices below 13 are the negative half: index 11 gives -1 and index 12 gives 0
            // ("-0").
            if (currentValue < 13) {
                currentValue - 12
            } else {
                currentValue - 13
            }
        }
        val min = picker.getColumnAt(1).currentValue
        val sec = picker.getColumnAt(2).currentValue.times(10)

        // On the negative half, minutes and seconds are subtracted so they share the hour's sign.
        // Index 11, minutes 30 and seconds index 0 give -3600 - 1800 = -5400, which is the reverse
        // of the loading example.
        val newTimeOffset =
            if (picker.getColumnAt(0).currentValue < 13) {
                hour.times(3600) - min.times(60) - sec
            } else {
                hour.times(3600) + min.times(60) + sec
            }

        // Only update if changed
        if (args.timeOffset == null || args.timeOffset != newTimeOffset) {
            val id = args.playlistId
            // GlobalScope keeps the write running after this fragment is popped just below.
            GlobalScope.launch(Dispatchers.IO) {
                setUserCatchupTimeOffset(id, newTimeOffset)
            }
        }

        // Refresh parent fragment
        parentFragment?.childFragmentManager?.popBackStackImmediateSafe()
    }

    /**
     * Lazy, so the arguments are read on first use, after the fragment is attached.
     */
    private val args by lazy { getArgs<Args>() }

    @Parcelize
    data class Args(val playlistId: Long, val timeOffset: Int?) : Parcelable
}
