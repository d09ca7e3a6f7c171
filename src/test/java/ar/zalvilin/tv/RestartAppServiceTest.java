/*
 * Checks, in a single test, that create and the first startCommand of RestartAppService put it in
 * the foreground, start RestartProcessActivity in a new task with the current process id under
 * "ar.zalvilin.core.MainProcessId", and make the service stop itself.
 */
package ar.zalvilin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import ar.zalvilin.core.util.RestartProcessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "television")
public class RestartAppServiceTest {
    @Test
    public void theServiceGoesForegroundThenRestartsTheAppInItsOwnProcessAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);

        RestartAppService service = Robolectric.buildService(RestartAppService.class).create().startCommand(0, 1).get();

        assertNotNull(shadowOf(service).getLastForegroundNotification());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RestartProcessActivity.class.getName(), started.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the comparison with this process's pid.
        assertEquals(android.os.Process.myPid(), started.getIntExtra("ar.zalvilin.core.MainProcessId", -1));
        // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK; the mask
        // checks only that bit.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
