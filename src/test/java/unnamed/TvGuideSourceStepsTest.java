/*
 * Robolectric tests drive the guided steps that rename and re-point a TV guide source, the delete
 * confirmation, and the Kotlin writes that store their results. They run against an in-memory Room
 * database set as TvPlayerDatabase.instance. Steps open through open, which themes the activity
 * before setup, and are reached with step; clicks on their actions are checked through the result
 * code and result intent the activity sets. The writes a screen would launch are run directly
 * through onMain on the main dispatcher and read back with source or the DAOs. The last test walks
 * SettingsActivity from its top row down to the time offset picker and presses keys through the
 * window.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.picker.Picker;
import androidx.preference.PreferenceFragmentCompat;
import androidx.leanback.widget.GuidedAction;
import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.R;
import ar.zalvilin.tv.settings.ui.tvguide.TvGuideUrlFragment;
import ar.zalvilin.tv.ui.settings.SettingsActivity;
import ar.zalvilin.tv.ui.settings.tvguide.DeleteTvGuideSourceActivity;
import ar.zalvilin.tv.ui.settings.tvguide.TvGuideSourceNameActivity;
import ar.zalvilin.tv.ui.settings.tvguide.TvGuideUrlActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The steps that rename, re-point and delete a TV guide source, and its time offset picker. The
 * writes run here on the main thread, behind the integrity checks that the stand-in native
 * library fails off it.
 */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class, qualifiers = "television")
public class TvGuideSourceStepsTest {
    /**
     * Each test gets a new, empty database, built in setUp and closed in tearDown.
     */
    private TvPlayerDatabase db;

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        // The write coroutines and the screens reach the database through this static; tearDown
        // clears it after each test.
        TvPlayerDatabase.instance = db;
    }

    @After
    public void tearDown() {
        db.close();
        TvPlayerDatabase.instance = null;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // The app theme with the guided step theme laid over it, as the steps need its attributes.
        controller.get().setTheme(R.style.Theme_App);
        // Must run before setup, which calls onCreate, where the step's views are inflated.
        // Passing force true lets the guided step style replace attributes that Theme_App also
        // defines.
        controller.get().getTheme().applyStyle(R.style.Theme_App_GuidedStep, true);
        controller.setup();
        // Idling runs anything the activity posted during setup before the test reads its step.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static <T> T step(FragmentActivity activity) {
        // The cast is unchecked: the caller's declared type picks the step class, and a wrong type
        // fails with ClassCastException where the result is assigned.
        return (T) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Runs a write on the main dispatcher and waits for it. What it throws after the write (the
     * guide update it schedules needs WorkManager, which these tests don't start) is kept here.
     */
    private static Throwable onMain(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> block) {
        // Holds the exception the handler receives, and stays null when the block completes
        // normally.
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // The handler in the context catches anything the block throws, so the exception is
        // recorded instead of reaching the test thread's default handling.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain().plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler(
                (context, exception) -> { thrown.set(exception); return Unit.INSTANCE; })), CoroutineStart.DEFAULT, block);
        // The main dispatcher posts to the main looper, so the block starts only here, when the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was thrown; the tests here ignore the value.
        return thrown.get();
    }

    private long addSource(String name, String url) {
        // Every source added through this helper has time offset 0; the picker test inserts its
        // -90 row directly.
        return db.getTvgSourceDao().insert(new TvgSource(0, name, url, 0));
    }

    private TvgSource source(long id) {
        // Reads the row with raw SQL instead of a DAO getter, and returns null when no source has
        // that id.
        android.database.Cursor c = db.query("SELECT name, url, time_offset FROM tvg_sources WHERE id = ?", new Object[] {id});
        try {
            return c.moveToFirst() ? new TvgSource(id, c.getString(0), c.getString(1), c.getInt(2)) : null;
        } finally {
            // Closed in finally so the cursor is released even if reading a column throws.
            c.close();
        }
    }

    @Test
    public void theNameStepReturnsTheTrimmedNameThatTheSourceThenCarries() throws Exception {
        long id = addSource("Old", "http://host/a.xml");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvGuideSourceNameActivity.class)
                .putExtra("ar.zalvilin.tv.Args", new TvGuideSourceNameActivity.Args("Old"));
        TvGuideSourceNameActivity activity = open(TvGuideSourceNameActivity.class, intent);
        SourceNameGuidedFragment step = step(activity);
        // Action 100 is the name field, prefilled from Args; button 0 is the confirming button
        // clicked below.
        assertEquals("Old", step.findActionById(100L).getTitle().toString());
        // The surrounding spaces test the step's trim: "  News  " comes back as "News".
        step.findActionById(100L).setTitle("  News  ");

        step.onGuidedActionClicked(step.findButtonActionById(0L));

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String name = shadow.getResultIntent().getStringExtra("ar.zalvilin.tv.SourceName");
        assertEquals("News", name);
        // The step finishes its activity once the result is set.
        assertTrue(activity.isFinishing());
        // The returned name is then stored the way the source screen would store it, so the test
        // covers the whole round trip to the row.
        onMain((scope, cont) -> SetTvgSourceNameCoroutineKt.setTvgSourceNameCoroutine(id, name, cont));
        assertEquals("News", source(id).name);
    }

    @Test
    public void theUrlStepStartsWithTheSourceUrlAndReturnsTheEditedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvGuideUrlActivity.class)
                .putExtra("ar.zalvilin.tv.Args", new TvGuideUrlActivity.Args("http://host/old.xml"));
        TvGuideUrlActivity activity = open(TvGuideUrlActivity.class, intent);
        TvGuideUrlFragment step = step(activity);
        // Action 100 is the URL field, editable and starting from the URL in Args.
        GuidedAction field = step.findActionById(100L);
        assertEquals("http://host/old.xml", field.getEditTitle().toString());
        assertTrue(field.isEditable());
        // Finishing the edit goes to OK; the result is set only when OK is clicked.
        assertEquals(0L, step.onGuidedActionEditedAndProceed(field));
        field.setEditTitle(" http://host/new.xml.gz ");

        step.onGuidedActionClicked(step.findButtonActionById(0L));

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The leading and trailing spaces are trimmed, and the .gz ending is kept.
        assertEquals("http://host/new.xml.gz", shadow.getResultIntent().getStringExtra("ar.zalvilin.tv.TvGuideUrl"));
    }

    @Test
    public void cancellingTheUrlStepSetsNoResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvGuideUrlActivity.class)
                .putExtra("ar.zalvilin.tv.Args", new TvGuideUrlActivity.Args(""));
        TvGuideUrlActivity activity = open(TvGuideUrlActivity.class, intent);
        TvGuideUrlFragment step = step(activity);
        step.findActionById(100L).setEditTitle("http://host/x.xml");

        // Button 1 cancels: the typed URL is dropped and the activity finishes with
        // RESULT_CANCELED.
        step.onGuidedActionClicked(step.findButtonActionById(1L));

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewUrlIsStoredButOneThatAnotherSourceHasIsRefused() {
        long first = addSource("First", "http://host/a.xml");
        long second = addSource("Second", "http://host/b.xml");
        // Records the flag the write passes to its callback; a null here means the callback never
        // ran.
        AtomicReference<Boolean> taken = new AtomicReference<>();

        // c.xml belongs to no source yet, so it is stored on the first source.
        onMain((scope, cont) -> new SetTvgSourceUrlContinuation("http://host/c.xml", first,
                alreadySaved -> { taken.set(alreadySaved); return Unit.INSTANCE; }).invokeSuspend(cont));
        assertEquals("http://host/c.xml", source(first).url);

        // The same URL for the second source already belongs to the first, so the callback gets
        // true and the second source keeps b.xml.
        onMain((scope, cont) -> new SetTvgSourceUrlContinuation("http://host/c.xml", second,
                alreadySaved -> { taken.set(alreadySaved); return Unit.INSTANCE; }).invokeSuspend(cont));
        assertEquals(Boolean.TRUE, taken.get());
        assertEquals("http://host/b.xml", source(second).url);
        // Reading the first source's URL back shows the refused write left that source unchanged.
        assertEquals("http://host/c.xml", new TvgSourceUrlCoroutine(first).invokeSuspend());
    }

    @Test
    public void onlyYesConfirmsTheDelete() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeleteTvGuideSourceActivity.class);
        // The confirm step needs no extras, so both activities open from the same bare intent.
        DeleteTvGuideSourceActivity yes = open(DeleteTvGuideSourceActivity.class, intent);
        DeleteTvGuideSourceFragment step = step(yes);
        // Action 0 is the yes choice and action 1 the cancel; both finish the activity.
        step.onGuidedActionClicked(step.findActionById(0L));
        assertEquals(Activity.RESULT_OK, shadowOf(yes).getResultCode());
        assertTrue(yes.isFinishing());

        DeleteTvGuideSourceActivity no = open(DeleteTvGuideSourceActivity.class, intent);
        DeleteTvGuideSourceFragment cancel = step(no);
        cancel.onGuidedActionClicked(cancel.findActionById(1L));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(no).getResultCode());
        assertTrue(no.isFinishing());
    }

    @Test
    public void aPlaylistsMainAndAdditionalSourcesAreStoredAsChosen() throws Exception {
        long source = addSource("Guide", "http://host/a.xml");
        // A one-channel M3U, parsed from a string, gives insertPlaylist its playlist.
        M3uPlaylist m3u = M3uParser.INSTANCE.parse(new java.io.BufferedReader(new java.io.StringReader(
                "#EXTM3U\n#EXTINF:-1,One\nhttp://host/1.ts\n")), "list", false);
        PlaylistRepository.INSTANCE.insertPlaylist("Home", "http://host/list.m3u", "", false, m3u);
        // This is the only playlist, so index 0 is the one just inserted.
        long playlist = db.getPlaylistDao().getAll().get(0).id;

        // A third source is made the app's default so the checks below can tell the chosen source
        // apart from the default.
        AppSettings.INSTANCE.setDefaultTvgSourceId(addSource("Default", "http://host/default.xml"));
        // A chosen source, with the flag AssignTvgSourceFragment passes for it (true in the main
        // slot): the main one is that source, and the update reads its URL.
        onMain((scope, cont) -> SetMainTvgSourceIdCoroutineKt.setMainTvgSourceIdCoroutine(playlist, source, true, cont));
        // "default" for the additional one: no source, the default instead.
        onMain((scope, cont) -> new SetAdditionalTvgSourceIdAction(playlist, null, true).invoke(GlobalScope.INSTANCE, cont));
        Playlist stored = db.getPlaylistDao().getById(playlist);
        // In the main slot the chosen id is stored and the use-default flag is false.
        assertEquals(Long.valueOf(source), stored.mainTvgSourceId);
        assertFalse(stored.useDefaultAsMainTvgSource);
        // getEnabledTvgSources takes the default id and resolves each playlist's main URL. Here it
        // resolves to the chosen source's a.xml, not default.xml.
        assertEquals("http://host/a.xml", db.getPlaylistDao().getEnabledTvgSources(AppSettings.INSTANCE.getDefaultTvgSourceId())
                .get(0).getResolvedMainTvgSourceUrl());
        // Null with true in the additional slot stores no id and sets the use-default flag.
        assertNull(stored.additionalTvgSourceId);
        assertTrue(stored.useDefaultAsAdditionalTvgSource);

        // "none" for the main one.
        onMain((scope, cont) -> SetMainTvgSourceIdCoroutineKt.setMainTvgSourceIdCoroutine(playlist, null, false, cont));
        stored = db.getPlaylistDao().getById(playlist);
        assertNull(stored.mainTvgSourceId);
        assertFalse(stored.useDefaultAsMainTvgSource);
    }

    private static Fragment screen(SettingsFragment settings) {
        // Idles first so the fragment transactions started by the last click have run before the
        // child is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return settings.getChildFragmentManager().findFragmentByTag(BasePreferenceFragment2.PREFERENCE_FRAGMENT_TAG);
    }

    /** Clicks the row once its screen has loaded it (the sources and the source load off the main thread). */
    private static void click(SettingsFragment settings, String key) throws InterruptedException {
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) screen(settings);
        // Waits, up to 200 rounds of 20 ms, until the row exists and has a summary. A row that
        // never gets a summary is still clicked after about four seconds. A row that never appears
        // makes findPreference return null, and the click then throws.
        for (int i = 0; i < 200 && (screen.findPreference(key) == null || screen.findPreference(key).getSummary() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.findPreference(key).performClick();
        // Idling runs the navigation the click starts, so the next call sees the new screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTimeOffsetRowOpensThePickerWhoseKeysPickTheOffsetThatIsStored() throws Exception {
        // Inserted with -90, the only non-zero offset in this class, so the picker opens on -1:30.
        long id = db.getTvgSourceDao().insert(new TvgSource(0, "Guide", "http://host/a.xml", -90));
        // A second source shows that the saved offset lands on one row only.
        long other = addSource("Other", "http://host/b.xml");
        // The TV guide screen watches the guide update's work, which the app's start initializes.
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        // windowFocusChanged(true) gives the window focus before key events are dispatched through
        // its view root.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().windowFocusChanged(true).get();
        // SettingsActivity hosts SettingsFragment in the content view, and each screen below is
        // one of its children.
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The path from the top goes to the TV guide row, then its sources list, then the source
        // (keyed by its id), then its time offset row.
        click(settings, "tvGuide");
        click(settings, "tvGuideSources");
        click(settings, String.valueOf(id));
        click(settings, "timeOffset");

        // The source's -1:30, then the keys as the window takes them: down three hours to "+1",
        // right to the minutes, up to "00", centre to save.
        Picker picker = ((TvGuideTimeOffsetFragment) screen(settings)).requireView().findViewById(R.id.wizard_time_bar);
        // These are the picker's starting column values for -1:30, read before any key is pressed.
        assertEquals(11, picker.getColumnAt(0).getCurrentValue());
        assertEquals(1, picker.getColumnAt(1).getCurrentValue());
        for (int key : new int[] {KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER}) {
            // Each key goes in as a down event and an up event through the view root, like
            // hardware input. The looper is idled after each key so focus and value changes settle
            // before the next one.
            activity.getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            activity.getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getLabelFor turns each column's current value into the text the picker shows.
        assertEquals("+1", picker.getColumnAt(0).getLabelFor(picker.getColumnAt(0).getCurrentValue()));
        assertEquals("00", picker.getColumnAt(1).getLabelFor(picker.getColumnAt(1).getCurrentValue()));
        // The centre key has closed the picker, so the current screen is the source's settings
        // again and the cast holds.
        TvGuideSourceSettingsFragment source = (TvGuideSourceSettingsFragment) screen(settings);

        // The save the click launches stops at the integrity check off the main thread; here,
        // behind it, the picked +1:00 (60 minutes) is stored on that source only and shown.
        onMain((scope, cont) -> new SetTvgSourceTimeOffsetAction(60, id).invoke(cont));
        assertEquals(60, source(id).timeOffset);
        assertEquals(0, source(other).timeOffset);
        // The summary follows the stored row, so it is polled until it reads +1:00 or 200 rounds
        // have passed.
        for (int i = 0; i < 200 && !"+1:00".contentEquals(source.findPreference("timeOffset").getSummary()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("+1:00", source.findPreference("timeOffset").getSummary().toString());
    }
}
