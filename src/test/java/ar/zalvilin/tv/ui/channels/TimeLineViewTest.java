/*
 * Checks that TimeLineView, once its timer runs, starts its scale on the latest half-hour mark. It
 * also checks that a 1000-pixel-wide layout sets the scale's end time from the half-hour width and
 * the end inset. The timer is stopped in finally, even when an assertion fails.
 */
package ar.zalvilin.tv.ui.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import ar.zalvilin.tv.R;
import unnamed.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeLineViewTest {

    @Test
    public void marksStartAtTheLastHalfHourAndTheScaleEndsWhereTheWidthRunsOut() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);
        TimeLineView view = new TimeLineView(app);

        view.startTimer();
        try {
            LocalDateTime start = view.getStartTime();
            long minutesAgo = ChronoUnit.MINUTES.between(start, LocalDateTime.now());
            assertEquals(0, start.getMinute() % 30);
            // Example: at 10:47 a start of 10:30 lies 17 minutes back and passes. The start must
            // lie at least one full minute in the past.
            assertTrue("started " + minutesAgo + " min ago", minutesAgo >= 1 && minutesAgo <= 30);

            view.layout(0, 0, 1000, 50);
            int halfHour = app.getResources().getDimensionPixelSize(R.dimen.tv_guide_half_hour_width);
            int inset = app.getResources().getDimensionPixelSize(R.dimen.time_line_end_inset);
            // The width left after the inset is converted to seconds at 1800 per half-hour width:
            // with an inset of 40 and a half-hour width of 240, 1800 × 960 / 240 = 7200 seconds
            // past the start.
            assertEquals(view.getStartEpochSeconds() + Math.round(1800f * (1000 - inset) / halfHour),
                    view.getStopEpochSeconds());
        } finally {
            view.stopTimer();
        }
    }
}
