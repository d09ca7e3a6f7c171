/*
 * Tests backup and restore on an in-memory Room database put into TvPlayerDatabase.instance, with
 * the settings kept in AppSettings. restore opens RestoreBackupActivity on a file URI, presses the
 * positive button of its RestoreBackupDialog and waits until the activity is finishing. waitFor
 * polls a condition while draining the main looper and fails after ten seconds. Each test checks
 * both the toast shown and the database and settings state afterwards.
 */
package ar.zalvilin.tv.settings.ui.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.core.util.RestartProcessActivity;
import ar.zalvilin.tv.R;
import ar.zalvilin.tv.ui.filepicker.FilePickerActivity;
import ar.zalvilin.tv.ui.settings.general.SelectBackupActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.CatchupType;
import unnamed.Channel3;
import unnamed.DisplayMode;
import unnamed.LogoPriority;
import unnamed.Playlist;
import unnamed.RestoreBackupDialog;
import unnamed.SelectBackupFragment;
import unnamed.SortOrder;

/**
 * A backup made on SelectBackupActivity (Create backup, a folder from the file picker, with a playlist and its channel) and put back
 * through RestoreBackupActivity after its confirmation; a file that is no backup is refused and
 * changes nothing; the billing state that a backup may carry stays as it is on the device. Each test has a sandbox of its own (an extra instrumented package), as
 * AppSettings keeps the preferences of the first application it meets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television")
public class RestoreBackupActivityTest {
    /**
     * TemporaryFolder gives each test a fresh folder, deleted afterwards, for its backup files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private TvPlayerDatabase db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);
        // Both storage permissions are granted so that writing and reading backups pass the
        // permission check; the denied test revokes read access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        db = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
        TvPlayerDatabase.instance = db;
    }

    @After
    public void tearDown() {
        // The static field is cleared before closing, so nothing picks up the closed database.
        TvPlayerDatabase.instance = null;
        db.close();
    }

    private long addPlaylist(String name) {
        // insert returns the new row id, which the caller uses as the playlist id.
        return db.getPlaylistDao().insert(new Playlist(0, name, "http://example.com/" + name + ".m3u", true, false, false, true, 0, "", 0, "",
                "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds from now; past it the wait fails with "timed out" rather than hang.
        long deadline = System.currentTimeMillis() + 10_000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // The sleep leaves time for background threads, and idle then runs whatever they
            // posted to the main thread.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens RestoreBackupActivity on the file and answers Yes in its dialog; returns once it has finished. */
    private Activity restore(File file) throws InterruptedException {
        Intent intent = new Intent(app, RestoreBackupActivity.class).setData(Uri.fromFile(file));
        FragmentActivity activity = Robolectric.buildActivity(RestoreBackupActivity.class, intent).setup().get();
        // Drains the main looper so that the dialog fragment's transaction has been committed
        // before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(RestoreBackupDialog.TAG);
        assertNotNull(dialog);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The restore finishes the activity when it is done, so isFinishing marks the end of the
        // asynchronous work.
        waitFor(activity::isFinishing);
        return activity;
    }

    @Test
    @Config(instrumentedPackages = "unnamed.backuptests.restored")
    public void backupCreatedOnSelectBackupIsRestored() throws Exception {
        // The playlist's row id is kept to check that the restore brings back the same id.
        long playlistId = addPlaylist("news");
        // Its group column is a keyword of SQL.
        db.getChannelDao().insertAll(Collections.singletonList(new Channel3(0, playlistId, "One", null, "http://example.com/1.ts", "",
                "News", "", "", 0, 0, "", "", "", "", CatchupType.AUTO, 7, 1, true, true, false, 0, 0, 0, 0, null, null,
                DisplayMode.UNSET, null, "", null, null, "", null, null, null, null)));
        // Two settings get non-default values before the backup; they are changed afterwards and
        // checked again after the restore.
        AppSettings.INSTANCE.setPlaylistsSorting(2);
        AppSettings.INSTANCE.setLogosFolder("/logos");

        FragmentActivity select = Robolectric.buildActivity(SelectBackupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SelectBackupFragment fragment = (SelectBackupFragment) select.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Clicking Create starts the file picker for a result.
        fragment.onGuidedActionClicked(fragment.findActionById(SelectBackupFragment.ACTION_CREATE));
        // The picker's Args must ask for a folder rather than a file.
        Intent picker = shadowOf(select).getNextStartedActivityForResult().intent;
        FilePickerActivity.Args args = picker.getParcelableExtra("ar.zalvilin.tv.Args");
        assertTrue(args.isFolderSelection);
        File dir = folder.newFolder("backups");
        // Returning the folder's URI as the picker result starts the write, and the activity
        // finishes when it is done.
        shadowOf(select).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(dir)));
        waitFor(select::isFinishing);
        // The backup is written as backup.json inside the chosen folder.
        File backup = new File(dir, "backup.json");
        assertTrue(backup.exists());

        // Changed after the backup: a playlist gone, another added, settings changed.
        db.getPlaylistDao().delete(playlistId);
        addPlaylist("sport");
        AppSettings.INSTANCE.setPlaylistsSorting(0);
        AppSettings.INSTANCE.setLogosFolder("");

        // The state now differs from the backup in both tables and settings, so each assertion
        // below shows that something was restored.
        Activity activity = restore(backup);
        assertEquals(app.getString(R.string.msg_backup_restored), ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppSettings.INSTANCE.getPlaylistsSorting());
        assertEquals("/logos", AppSettings.INSTANCE.getLogosFolder());
        List<Playlist> playlists = db.getPlaylistDao().getAll();
        assertEquals(1, playlists.size());
        // The playlist keeps its original id, so the channel lookup by playlistId below still
        // finds its channel.
        assertEquals(playlistId, playlists.get(0).id);
        assertEquals("news", playlists.get(0).name);
        List<Channel3> channels = db.getChannelDao().getChannelsByPlaylistId(playlistId);
        assertEquals(1, channels.size());
        assertEquals("News", channels.get(0).group);
        // The channel's isBlocked flag also survives the round trip.
        assertTrue(channels.get(0).isBlocked);
        // The app restarts so that every screen reads them again.
        assertEquals(RestartProcessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(instrumentedPackages = "unnamed.backuptests.refused")
    public void fileThatIsNoBackupIsRefused() throws Exception {
        addPlaylist("news");
        AppSettings.INSTANCE.setPlaylistsSorting(2);
        File file = folder.newFile("backup.json");
        // JSON, but without the tables: refused before anything is replaced.
        Files.write(file.toPath(), "{\"preferences\":{\"playlistsSorting\":{\"type\":\"int\",\"value\":0}}}".getBytes(StandardCharsets.UTF_8));

        // The file's JSON holds preferences but no tables, so it must be refused.
        Activity activity = restore(file);
        // On refusal the sorting stays 2, the playlist stays in place, and no restart activity is
        // started.
        assertEquals(app.getString(R.string.err_backup_restore), ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppSettings.INSTANCE.getPlaylistsSorting());
        assertEquals(1, db.getPlaylistDao().getAll().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @Config(instrumentedPackages = "unnamed.backuptests.billing")
    public void billingStateInABackupIsNotRestored() throws Exception {
        // The device's current value is read first; the backup carries it plus 2, e.g. 0 on the
        // device and 2 in the file, so the two always differ.
        int status = AppSettings.INSTANCE.getAudioCodecStatus();
        File file = folder.newFile("backup.json");
        // The backup has all five tables empty and sets playlistsSorting to 1, which shows that
        // the restore itself went through.
        Files.write(file.toPath(), ("{\"preferences\":{\"audioCodecStatus\":{\"type\":\"int\",\"value\":" + (status + 2) + "},"
                + "\"playlistsSorting\":{\"type\":\"int\",\"value\":1}},\"tables\":{\"tvg_sources\":[],\"playlists\":[],"
                + "\"channels\":[],\"channel_group_options\":[],\"channel_manual_positions\":[]}}").getBytes(StandardCharsets.UTF_8));

        restore(file);
        assertEquals(app.getString(R.string.msg_backup_restored), ShadowToast.getTextOfLatestToast());
        // The sorting is restored while audioCodecStatus keeps the device's value.
        assertEquals(1, AppSettings.INSTANCE.getPlaylistsSorting());
        assertEquals(status, AppSettings.INSTANCE.getAudioCodecStatus());
    }

    @Test
    @Config(instrumentedPackages = "unnamed.backuptests.denied")
    public void withoutStorageAccessNothingIsRestored() throws Exception {
        addPlaylist("news");
        File file = folder.newFile("backup.json");
        // Not read at all: without access, the restore would refuse it with another message.
        Files.write(file.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        // Only read access is denied; write access stays granted from setUp.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        restore(file);
        // The storage message is shown and the existing playlist is left in place.
        assertEquals(app.getString(R.string.err_access_storage_denied), ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getPlaylistDao().getAll().size());
    }
}
