/*
 * Checks that AppLifecycleOwner turns activity callbacks into one process-wide lifecycle. setUp
 * registers a new owner with the application and records every event it sends in events. Each test
 * drives Robolectric activities and compares that list. The start events arrive as soon as the
 * first activity is set up. Pause and stop come only once the main looper has run on for 700 ms,
 * and a hand-off between activities sends neither.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLifecycleOwnerTest {
    /**
     * Events in the order the observer receives them; each test reads or clears this list.
     */
    private final List<Lifecycle.Event> events = new ArrayList<>();

    @Before
    public void setUp() {
        AppLifecycleOwner owner = new AppLifecycleOwner();
        owner.register(RuntimeEnvironment.getApplication());
        // The observer is added after register and collects every later event in order.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> events.add(event));
    }

    @Test
    public void theFirstActivityStartsTheProcessLifecycle() {
        Robolectric.buildActivity(Activity.class).setup();

        assertEquals(Arrays.asList(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME), events);
    }

    @Test
    public void leavingTheLastActivityPausesAndStopsAfterTheDelay() {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Clearing drops the create, start and resume events from setup, so only later events are
        // compared.
        events.clear();

        activity.pause().stop();
        // Right after stop nothing has been sent yet.
        assertEquals(Arrays.asList(), events);
        // Running the looper 700 ms ahead releases the delayed pause and stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        assertEquals(Arrays.asList(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), events);
    }

    @Test
    public void switchingActivitiesSendsNoPauseOrStop() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        events.clear();

        first.pause();
        // The second activity starts between the first one's pause and stop, so no pause or stop
        // is expected even after 700 ms.
        Robolectric.buildActivity(Activity.class).setup();
        first.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        assertEquals(Arrays.asList(), events);
    }
}
