/*
 * Checks ScheduleExactAlarmPermissionReceiver against an in-memory database holding one SCHEDULED
 * and one COMPLETED recording. An intent with another action must leave Robolectric's
 * ShadowAlarmManager empty. The permission-state-changed action must lead to exactly one alarm,
 * for the waiting recording, at its start in milliseconds, aimed at RecordingAlarmReceiver and
 * carrying the recording id. The test waits and polls for the alarm instead of checking right
 * after onReceive.
 */
package ar.zalvilin.core.domain2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import androidx.room.Room;

import ar.zalvilin.core.data.repositories.RecordingAlarmReceiver;
import ar.zalvilin.core.data.room.TvPlayerDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.AppContextHolder;
import unnamed.Recording;
import unnamed.RecordingFlag;
import unnamed.RecordingStatus;

/** The exact-alarm permission broadcast sets the alarm of each recording still waiting again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleExactAlarmTest {
    private TvPlayerDatabase db;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);
        db = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        TvPlayerDatabase.companion.setInstance(db);
    }

    @After
    public void tearDown() {
        db.close();
    }

    private long insert(long start, RecordingStatus status) {
        // Each recording lasts 600 s from its start; only the start and the status vary between
        // inserts.
        return db.recordingDao().insert(new Recording(0L, null, start, start + 600L, null, null, "News", null, null, null, null,
                null, null, 0L, status, "http://127.0.0.1/stream/1.ts", "One", null, RecordingFlag.UNSET, null));
    }

    @Test
    public void thePermissionBroadcastReschedulesTheWaitingRecordings() throws Exception {
        // A start of 1900000000 s lies in the future, so the waiting recording is a reasonable one
        // to get an alarm for.
        long waiting = insert(1900000000L, RecordingStatus.SCHEDULED);
        insert(1900001000L, RecordingStatus.COMPLETED);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

        // Any other action is ignored.
        new ScheduleExactAlarmPermissionReceiver().onReceive(app, new Intent("other"));
        // The 300 ms pause gives any work begun by onReceive time to run before the test asserts
        // that no alarm was set.
        Thread.sleep(300);
        assertEquals(0, alarms.getScheduledAlarms().size());

        new ScheduleExactAlarmPermissionReceiver().onReceive(app,
                new Intent("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED"));
        // Polls every 50 ms, up to 100 times (5 s in all), and stops as soon as any alarm appears.
        for (int i = 0; i < 100 && alarms.getScheduledAlarms().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The trigger time is the start in seconds times 1000: 1900000000 × 1000 = 1900000000000
        // ms.
        assertEquals(1900000000L * 1000L, alarm.getTriggerAtMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(RecordingAlarmReceiver.class.getName(), intent.getComponent().getClassName());
        // The default of 0 cannot equal a Room-assigned id, so a missing extra fails this check.
        assertEquals(waiting, intent.getLongExtra("ar.zalvilin.core.RecordingId", 0L));
    }
}
