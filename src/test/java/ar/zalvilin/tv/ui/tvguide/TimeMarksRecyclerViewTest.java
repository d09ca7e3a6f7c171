package ar.zalvilin.tv.ui.tvguide;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ar.zalvilin.tv.R;
import unnamed.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeMarksRecyclerViewTest {

    @Test
    public void timeLineStandsWhereTheCurrentTimeFallsOnTheGrid() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);
        TimeMarksRecyclerView view = new TimeMarksRecyclerView(app);
        int halfHour = app.getResources().getDimensionPixelSize(R.dimen.tv_guide_half_hour_width);

        // The grid started 15 minutes ago: the line is half a time mark after the channel column.
        long start = System.currentTimeMillis() / 1000 - 900;
        view.updateTimeLine(start, true, 0);

        assertEquals(halfHour / 2f + view.gutterWidth, view.timeLineX, 1f);

        // Scrolling the marks 50 px moves the line with them.
        view.onScrolled(50, 0);
        assertEquals(halfHour / 2f + view.gutterWidth - 50, view.timeLineX, 1f);
    }
}
