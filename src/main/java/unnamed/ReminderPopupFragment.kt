/*
 * Shows a reminder's programme title, channel and time span in a popup, and finishes its activity
 * from the close button or when the reminder is gone. The reminder id comes from the fragment
 * arguments; the row is loaded on the IO dispatcher and the views are filled on the main thread,
 * in a scope cancelled with the view.
 */
package unnamed

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import ar.zalvilin.core.data.room.TvPlayerDatabase
import ar.zalvilin.core.util.getArgs
import ar.zalvilin.tv.R
import java.util.Date
import kotlinx.android.synthetic.main.fragment_reminder_popup.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ReminderPopupActivity's content: the programme of a reminder (title, channel, start and end
 * time) with a button that closes the popup. A reminder that is gone closes it at once.
 */
class ReminderPopupFragment : BaseFragment(R.layout.fragment_reminder_popup) {
    private val scope = MainScope()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnCloseReminder.setOnClickListener { close() }
        val reminderId = getArgs<ReminderArgs>().reminderId
        scope.launch {
            val reminder = withContext(Dispatchers.IO) {
                TvPlayerDatabase.instance.reminderDao().getReminder(reminderId)
            }
            if (reminder == null) {
                close()
                return@launch
            }
            reminderTitle.text = reminder.programTitle
            reminderChannel.text = reminder.channelName
            val timeFormat = DateFormat.getTimeFormat(requireContext())
            // Stored times are in seconds, while Date takes milliseconds, so 3600 becomes 3600000.
            reminderTime.text = timeFormat.format(Date(reminder.startTime * 1000L)) + " - " +
                timeFormat.format(Date(reminder.endTime * 1000L))
            btnCloseReminder.requestFocus()
        }
    }

    override fun onDestroyView() {
        // Stops a load still running, so it cannot fill views that are already destroyed.
        scope.cancel()
        super.onDestroyView()
    }

    fun close() {
        activity?.finish()
    }
}
