/*
 * A Leanback preference screen that edits a TV guide source's time offset, given in signed minutes
 * through `Args`. `onViewCreated` inflates a two-column picker (signed hours, then 00 or 30
 * minutes) and turns the stored offset into column indexes. A click turns the indexes back into
 * minutes, saves the value on the IO dispatcher only if it changed, and then pops this fragment.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.leanback.widget.picker.Picker
import androidx.leanback.widget.picker.PickerColumn
import ar.zalvilin.core.util.getArgs
import ar.zalvilin.core.util.popBackStackImmediateSafe
import ar.zalvilin.tv.R
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

class TvGuideTimeOffsetFragment : BasePreferenceFragment() {
    /**
     * Read from the fragment arguments on first access, so it must not be touched before the
     * arguments are set.
     */
    private val args by lazy { getArgs<Args>() }

    /**
     * `timeOffset` is in minutes and may be negative, for example -90 for an offset of minus one
     * and a half hours.
     */
    @Parcelize
    data class Args(
        val tvgSourceId: Long,
        val timeOffset: Int
    ) : Parcelable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listView = listView

        listView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        (listView.parent as ViewGroup).inflate(R.layout.leanback_preference_picker, true)

        // Hour column: "-12" .. "-0" are negative offsets, "+0" .. "+12" positive ones
        val offsets = arrayOf<CharSequence>(
            "-12",
            "-11",
            "-10",
            "-9",
            "-8",
            "-7",
            "-6",
            "-5",
            "-4",
            "-3",
            "-2",
            "-1",
            "-0",
            "+0",
            "+1",
            "+2",
            "+3",
            "+4",
            "+5",
            "+6",
            "+7",
            "+8",
            "+9",
            "+10",
            "+11",
            "+12"
        )

        val separators = arrayOf<CharSequence>(
            "00",
            "30"
        )

        // The 26 labels map to indexes 0..25. Index 12 is "-0" and index 13 is "+0", so offsets
        // between -30 minutes and zero still show a minus sign.
        val entitiesPickerColumn = PickerColumn().also {
            it.setStaticLabels(offsets)
            it.minValue = 0
            it.maxValue = offsets.size - 1
        }

        val durationsPickerColumn = PickerColumn().also {
            it.setStaticLabels(separators)
            it.minValue = 0
            it.maxValue = separators.size - 1
        }

        this.view?.let { fragmentView ->
            val picker = fragmentView.findViewById<Picker>(R.id.wizard_time_bar)!!.also {
                it.separator = ":"
            }

            picker.setColumns(
                listOf(
                    entitiesPickerColumn,
                    durationsPickerColumn
                )
            )

            // Integer division truncates toward zero. For -90 that gives hours -1 and minutes 30,
            // so index 11 ("-1") and column 1 ("30"). For 330 it gives index 18 ("+5") and column
            // 1. For -30 it gives index 12 ("-0"). Minutes that are not 0 or 30 round down, so 45
            // selects "30".
            var offsetInHours = args.timeOffset / 60
            val offsetInMinutes = (args.timeOffset % 60).absoluteValue

            if (args.timeOffset < 0) {
                offsetInHours += 12
                picker.setColumnValue(0, offsetInHours, false)

            } else {
                offsetInHours += 13
                picker.setColumnValue(0, offsetInHours, false)
            }

            picker.setColumnValue(1, offsetInMinutes / 30, false)

            // Focus and activation let the remote's D-pad move through the columns straight away.
            picker.requestFocus()

            picker.isActivated = true

            picker.setOnClickListener { updateTimeOffset(picker) }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(context).apply {
            title = getString(R.string.tvg_sources_time_offset)
        }
    }

    private fun updateTimeOffset(picker: Picker) {
        val entitiesPickerColumn = picker.getColumnAt(0)
        val hoursIndex = entitiesPickerColumn.currentValue

        // Indexes below 13 belong to the negative offsets
        val offsetInHours = if (hoursIndex < 13) hoursIndex - 12 else hoursIndex - 13

        val durationsPickerColumn = picker.getColumnAt(1)
        val offsetInMinutes = durationsPickerColumn.currentValue * 30

        val hoursInMinutes = offsetInHours * 60
        val timeOffset = if (hoursIndex < 13) {
            hoursInMinutes - offsetInMinutes
        } else {
            hoursInMinutes + offsetInMinutes
        }

        // `GlobalScope` lets the write finish even though the fragment is popped immediately
        // after.
        if (args.timeOffset != timeOffset) {
            val tvgSourceId = args.tvgSourceId
            GlobalScope.launch(Dispatchers.IO) {
                SetTvgSourceTimeOffsetAction(
                    tvgSourceId = tvgSourceId,
                    timeOffset = timeOffset
                )()
            }
        }

        // The screen closes whether or not the offset changed.
        parentFragment?.childFragmentManager?.popBackStackImmediateSafe()
    }
}
