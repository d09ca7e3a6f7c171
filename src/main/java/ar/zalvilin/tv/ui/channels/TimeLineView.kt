package ar.zalvilin.tv.ui.channels

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextClock
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.tv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

/**
 * Time scale of the program grid: a clock and four time marks 30 minutes apart, starting at the
 * last half-hour boundary.
 *
 * While the timer runs ([startTimer] / [stopTimer]) the time is checked every 5 seconds; the
 * marks move on once the first one is 35 minutes old.
 */
class TimeLineView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface Listener {

        /** Invoked on every timer tick. */
        fun onRealignDue()

        /** Invoked after the time marks have been updated. */
        fun onTimeMarksUpdated()
    }

    var listener: Listener? = null

    /** Time of the first mark. */
    lateinit var startTime: LocalDateTime
        private set

    private var viewCache: HashMap<Int, View?>? = null
    private lateinit var timerJob: Job

    init {
        LayoutInflater.from(context).inflate(2131493036, this, true)
        val tv = findViewCached(R.id.textClock) as TextClock
        // The skeleton lets the locale choose the order and separators of time, month, day and
        // weekday.
        tv.format12Hour = DateFormat.getBestDateTimePattern(tv.textLocale, "hm MMMd EEE")
        tv.format24Hour = DateFormat.getBestDateTimePattern(tv.textLocale, "Hm MMMd EEE")
    }

    /**
     * Sets the start to the last half-hour boundary (half an hour earlier when the current minute
     * is exactly on a boundary) and fills the four marks, 30 minutes apart.
     */
    private fun updateTimeMarks() {
        val now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
        val dayStart = LocalDate.now().atStartOfDay()
        // Minutes since midnight modulo 30. At 14:47 that is 887 % 30 = 17, so the start is 14:30.
        // At exactly 14:30 it is 0, so the start is 14:00.
        val minutesLeft: Long = ChronoUnit.MINUTES.between(dayStart, now) % 30
        startTime = if (minutesLeft >= 1) now.minusMinutes(minutesLeft) else now.minusMinutes(minutesLeft).minusMinutes(30)
        (findViewCached(R.id.tvTimeMark1) as TextView).text = timeText(startTime)
        (findViewCached(R.id.tvTimeMark2) as TextView).text = timeText(startTime.plusMinutes(30))
        (findViewCached(R.id.tvTimeMark3) as TextView).text = timeText(startTime.plusMinutes(60))
        (findViewCached(R.id.tvTimeMark4) as TextView).text = timeText(startTime.plusMinutes(90))
        listener?.onTimeMarksUpdated()
    }

    /** Updates the time marks and starts checking the time every 5 seconds. */
    fun startTimer() {
        updateTimeMarks()
        // The immediate dispatcher runs the first check at once when already on the main thread.
        // The loop ends only when the job is cancelled, at delay().
        timerJob = GlobalScope.launch(Dispatchers.Main.immediate) {
            while (true) {
                this@TimeLineView.checkRealign()
                delay(5000L)
            }
        }
    }

    /** Cancels the timer started by [startTimer]. */
    fun stopTimer() {
        // timerJob is set only by startTimer. Calling this first throws
        // UninitializedPropertyAccessException.
        timerJob.cancel()
    }

    /**
     * Moves the time marks on once the first one is at least 35 minutes old, then notifies the
     * listener.
     */
    private fun checkRealign() {
        val minutes = ChronoUnit.MINUTES.between(startTime, LocalDateTime.now())
        // With a start of 14:30, the marks move at 15:05. 905 % 30 = 5 gives a new start of 15:00,
        // so the first mark is never less than 5 minutes old after a move.
        if (minutes >= 35) updateTimeMarks()
        listener?.onRealignDue()
    }

    // Time of day of a mark, in the device's time format.
    private fun timeText(time: LocalDateTime): String =
        MediaSessionCompat.`֏`(time.atZone(ZoneId.systemDefault()).toEpochSecond(), false, 2)

    val startEpochSeconds: Long
        get() = startTime.atZone(ZoneId.systemDefault()).toEpochSecond()

    /** Epoch seconds at the end of the visible time scale. */
    val stopEpochSeconds: Long
        get() {
            val w: Int = getWidth()
            // The width left after the leading offset, converted at 1800 s per half-hour size. For
            // example, 1000 px wide, 100 px offset and 300 px per half hour give 900 × 1800 / 300
            // = 5400 s after the start.
            val remainPx = w - context.resources.getDimensionPixelSize(2131100056)
            val startS: Long = startEpochSeconds
            var startDelta = 1800f * remainPx
            return startS + Math.round(startDelta / context.resources.getDimensionPixelSize(2131100055))
        }

    /** Returns the cached child view for the given id. */
    fun findViewCached(i: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![i]
        if (view == null) {
            view = findViewById(i)
            viewCache!![i] = view
        }
        return view
    }
}
