/*
 * Checks that HdmiService, once created and started, runs in the foreground and starts
 * MainActivity on an HDMI_PLUGGED broadcast whose "state" extra is true, and that it starts
 * nothing on false or after it is destroyed. setUp keeps the ServiceController so a test can
 * destroy the service. plug sends the broadcast and drains the main looper before the assertions.
 */
package ar.zalvilin.tv;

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
public class HdmiServiceTest {
    private Application app;
    private ServiceController<HdmiService> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);
        // startCommand(0, 1) passes no flags and start id 1; the tests count on the service
        // listening for broadcasts from here on.
        controller = Robolectric.buildService(HdmiService.class).create().startCommand(0, 1);
    }

    private void plug(boolean state) {
        app.sendBroadcast(new Intent("android.intent.action.HDMI_PLUGGED").putExtra("state", state));
        // The broadcast is delivered on the main looper; without idle the receiver would not yet
        // have run when the started activities are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hdmiPluggedBringsTheAppToTheFront() {
        // The foreground notification is already posted once create and the first startCommand
        // have returned.
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());

        plug(true);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("ar.zalvilin.tv.ui.MainActivity", started.getComponent().getClassName());
    }

    @Test
    public void unplugStartsNothing() {
        plug(false);

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void destroyedServiceNoLongerListens() {
        // Destroying the service first means the broadcast below must no longer reach it.
        controller.destroy();

        plug(true);

        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
