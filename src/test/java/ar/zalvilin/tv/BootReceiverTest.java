/*
 * Checks which activity or service BootReceiver starts for each broadcast action under the two
 * auto-start settings, reading the starts from Robolectric's shadow of the Application. setUp
 * hands the test Application to AppContextHolder and turns both settings off, so every test begins
 * from the same state and turns on only what it needs. setPref writes a setting by reflection
 * through AppSettings' delegate objects and its PROPERTIES array. The cases are boot completed,
 * quick boot power-on, both settings off, the wake-up setting alone, and an unrelated action with
 * both settings on.
 */
package ar.zalvilin.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppContextHolder;
import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "television")
public class BootReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh Application, and AppContextHolder gets it before
        // BootReceiver or AppSettings is used.
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);
        // AppSettings keeps the preferences of the first test's Application: reset through it.
        setPref("shouldAutoStartApp", false);
        setPref("shouldAutoStartAppOnWakeUp", false);
    }

    /** Writes a boolean setting through AppSettings' own property delegate (it has no setter). */
    static void setPref(String name, boolean value) {
        try {
            // The delegate is a public static field named after the setting plus "Delegate"; a
            // wrong name throws NoSuchFieldException, which becomes an AssertionError below.
            ReadWriteProperty<Object, Object> delegate =
                    (ReadWriteProperty<Object, Object>) AppSettings.class.getField(name + "Delegate").get(null);
            // setValue needs the KProperty the delegate serves; it is found in
            // AppSettings.PROPERTIES by the name plus "Impl", e.g. "shouldAutoStartApp" matches
            // "shouldAutoStartAppImpl".
            for (KProperty<?> property : AppSettings.PROPERTIES) {
                if (property.getName().equals(name + "Impl")) {
                    delegate.setValue(AppSettings.INSTANCE, property, value);
                    return;
                }
            }
            // No property matched the name, so the test fails rather than go on with the
            // preference unchanged.
            throw new AssertionError(name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void bootCompletedStartsTheLauncherActivityWhenAutoStartIsOn() {
        setPref("shouldAutoStartApp", true);

        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        // getNextStartedActivity takes the recorded start off the shadow's queue; null means
        // onReceive started no activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("ar.zalvilin.tv.ui.MainActivity", started.getComponent().getClassName());
        // The launcher setting alone must not also start the service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void quickBootPowerOnIsHandledLikeBootCompleted() {
        setPref("shouldAutoStartApp", true);

        new BootReceiver().onReceive(app, new Intent("android.intent.action.QUICKBOOT_POWERON"));

        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bootStartsNothingWhenAutoStartIsOff() {
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void bootStartsTheHdmiServiceWhenWakeUpAutoStartIsOn() {
        setPref("shouldAutoStartAppOnWakeUp", true);

        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        // With only the wake-up setting on, boot starts HdmiService and no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(HdmiService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void otherActionsAreIgnored() {
        setPref("shouldAutoStartApp", true);
        setPref("shouldAutoStartAppOnWakeUp", true);

        // Both settings are on here, so starting nothing shows that the action, not only the
        // settings, decides what is started.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));

        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
