/*
 * Installs an in-memory Room database as the app database and sends the exact-alarm permission
 * broadcast, which schedules an alarm from the stored reminders. The test then fires that alarm's
 * PendingIntent, takes the activity it starts, and builds that activity from the same intent to
 * read the title and channel it shows. The looper is paused, so main-thread work runs only when
 * the test idles it. Each step therefore polls up to a hundred times, 50 ms apart, before it
 * asserts.
 */
package ar.zalvilin.core.data.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.core.domain2.ScheduleExactAlarmPermissionReceiver;
import ar.zalvilin.tv.R;
import ar.zalvilin.tv.reminders.ui.ReminderPopupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppContextHolder;
import unnamed.Reminder;

/**
 * The exact-alarm permission broadcast sets a reminder's alarm, which opens ReminderPopupActivity
 * showing the reminder's programme.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReminderAlarmTest {
    private TvPlayerDatabase db;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);
        db = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        // The receiver and the popup reach the database through this shared instance, so it must
        // be set before either runs.
        TvPlayerDatabase.companion.setInstance(db);
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void theAlarmOpensThePopupWithItsProgramme() throws Exception {
        // The exact-alarm permission broadcast sets the alarm of the reminder to come, not the past one's.
        db.reminderDao().insert(new Reminder(0L, 4L, 3L, "One", "Morning News", 1700000000L, 1700001800L));
        long id = db.reminderDao().insert(new Reminder(0L, 5L, 3L, "One", "Evening News", 1900000000L, 1900001800L));
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        new ScheduleExactAlarmPermissionReceiver().onReceive(app,
                new Intent("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED"));
        // The alarm is not assumed to exist when onReceive returns, so the loop waits up to about
        // five seconds for it.
        for (int i = 0; i < 100 && alarms.getScheduledAlarms().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Reminder times are epoch seconds and alarm triggers are milliseconds, so 1900000000
        // seconds becomes 1900000000000 ms.
        assertEquals(1900000000L * 1000L, alarm.getTriggerAtMs());

        // Sending the PendingIntent stands in for the alarm going off; the start it causes shows
        // up only after the main looper is idled.
        alarm.operation.send();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the alarm started no activity", started);
        assertEquals(ReminderPopupActivity.class.getName(), started.getComponent().getClassName());
        // The popup is told which reminder to show by its row id in this extra.
        assertEquals(id, started.getLongExtra("ar.zalvilin.core.ReminderId", 0L));

        ActivityController<ReminderPopupActivity> controller = Robolectric.buildActivity(ReminderPopupActivity.class, started);
        // The theme is set before setup creates the activity's views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        controller.setup();
        TextView title = null;
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            title = controller.get().findViewById(R.id.reminderTitle);
            // The title can stay empty for a while after setup, so the loop waits for text before
            // asserting on it.
            if (title != null && title.getText().length() > 0) {
                break;
            }
            Thread.sleep(50);
        }
        assertNotNull(title);
        assertEquals("Evening News", title.getText().toString());
        assertEquals("One", ((TextView) controller.get().findViewById(R.id.reminderChannel)).getText().toString());
    }
}
