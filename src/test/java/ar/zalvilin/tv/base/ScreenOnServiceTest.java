/*
 * Checks that ScreenOnService, after create and a first startCommand, runs in the foreground and
 * starts MainActivity when ACTION_SCREEN_ON is broadcast, and that once destroyed it no longer
 * reacts. setUp keeps the ServiceController for the destroy test. send broadcasts an action and
 * drains the main looper so that the service's receiver has run before the assertions.
 */
package ar.zalvilin.tv.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import unnamed.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "television")
public class ScreenOnServiceTest {
    private Application app;
    private ServiceController<ScreenOnService> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);
        // startCommand(0, 1) passes no flags and start id 1; the service must be started before
        // any broadcast is sent.
        controller = Robolectric.buildService(ScreenOnService.class).create().startCommand(0, 1);
    }

    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        // Broadcasts are delivered on the main looper, so idle is what lets the receiver run
        // before send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenOnBringsTheAppToTheFront() {
        // The foreground notification is already posted once the first start has returned.
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());

        send(Intent.ACTION_SCREEN_ON);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("ar.zalvilin.tv.ui.MainActivity", started.getComponent().getClassName());
    }

    @Test
    public void destroyedServiceNoLongerListens() {
        // After destroy, a screen-on broadcast must start nothing, so the service may not keep
        // listening past its end.
        controller.destroy();

        send(Intent.ACTION_SCREEN_ON);

        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
