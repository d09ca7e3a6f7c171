/*
 * Sets up an in-memory database with one playlist and one channel. Tests either call the
 * per-channel writer coroutines directly or open ChannelOptionsActivity for that channel and click
 * through its preference screens. open returns the PlayerSettingsFragment2 the activity hosts.
 * screen and openRow fetch the current nested PreferenceFragmentCompat from that host's child
 * fragment manager by tag, idling the main looper first so each navigation step has finished. A
 * row counts as checked when it has an icon with non-zero alpha. await polls the database for
 * writes that the screens launch asynchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.room.Room;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.ui.channeloptions.ChannelOptionsActivity;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Channel options (ChannelOptionsActivity, PlayerSettingsFragment2 and its screens): the external
 * player, audio decoder and Amlogic fix choices stored for one channel, and shown checked when the
 * screen opens again; the decoder choices made on the screens. (The Amlogic fix and external player
 * writers run the integrity checks off the main thread, which stop them with the native stand-in,
 * as written: the first test calls them from behind, on the test's thread.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television-dpad")
public class ChannelOptionsTest {
    private TvPlayerDatabase db;
    private long channelId;
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy. It stays null in
     * tests that never open the activity.
     */
    private ActivityController<ChannelOptionsActivity> controller;

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // Queries run on the caller thread, so the LiveData the screens observe is filled once the
        // looper is idled.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
        TvPlayerDatabase.instance = db;
        long playlistId = db.getPlaylistDao().insert(new Playlist(0, "p", "http://example.com/p.m3u", true, false, false, true, 0, "", 0, "",
                "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        db.getChannelDao().insertAll(Collections.singletonList(new Channel3(0, playlistId, "A", null, "http://example.com/a", "", "News", "",
                "", 0, 0, "", "", "", "", null, null, 1, true, false, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null,
                "", null, null, null, null)));
        // The inserted row passed id 0, so the id Room assigned is read back here.
        channelId = db.getChannelDao().getChannelsByPlaylistId(playlistId).get(0).id;
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The activity is taken down first, while the database it reads from is still open.
            controller.pause().stop().destroy();
        }
        TvPlayerDatabase.instance = null;
        db.close();
    }

    private PlayerSettingsFragment2 open() {
        // Args carries the channel id under this extra key; its second argument is left null.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelOptionsActivity.class)
                .putExtra("ar.zalvilin.tv.Args", new ChannelOptionsActivity.Args(channelId, null));
        controller = Robolectric.buildActivity(ChannelOptionsActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast fails if anything other than PlayerSettingsFragment2 sits in
        // android.R.id.content.
        return (PlayerSettingsFragment2) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static PreferenceFragmentCompat screen(PlayerSettingsFragment2 host) {
        shadowOf(Looper.getMainLooper()).idle();
        // Each nested screen is looked up under the same tag, so this returns whichever screen is
        // current after a click or a back step.
        Fragment fragment = host.getChildFragmentManager().findFragmentByTag(BasePreferenceFragment2.PREFERENCE_FRAGMENT_TAG);
        return (PreferenceFragmentCompat) fragment;
    }

    /** Opens a row of the channel options screen and returns the screen it shows. */
    private static PreferenceFragmentCompat openRow(PlayerSettingsFragment2 host, String key) {
        PreferenceFragmentCompat root = screen(host);
        // Rows can only be opened from the options root. If an earlier screen is still on top,
        // this assertion fails before any click.
        assertTrue(root instanceof ChannelOptionsFragment);
        root.findPreference(key).performClick();
        return screen(host);
    }

    private static boolean checked(PreferenceFragmentCompat screen, String key) {
        // The channel arrives through the view model's LiveData.
        shadowOf(Looper.getMainLooper()).idle();
        Preference preference = screen.findPreference(key);
        // A preference with no icon, or with an icon at alpha 0, counts as unchecked.
        return preference.getIcon() != null && preference.getIcon().getAlpha() != 0;
    }

    @Test
    public void choicesAreStoredForTheChannelAndShownCheckedInItsOptions() throws Exception {
        // The writers run as the screens' view models launch them; here on the test's thread.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SetUseExternalPlayerCoroutineKt.setUseExternalPlayerCoroutine(channelId, true, c));
        // Priority 1 is the value the audio screen later shows as the Software row checked and the
        // Hardware row unchecked.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SetAudioDecoderPriorityJobKt.setAudioDecoderPriority(channelId, 1, c));
        // false is stored as an explicit off rather than cleared, which is why the off row shows
        // checked later.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SetAmlogicFixEnabledCoroutineKt.setAmlogicFixEnabledCoroutine(channelId, false, c));
        Channel3 stored = db.getChannelDao().getChannelById(channelId);
        assertEquals(Boolean.TRUE, stored.useExternalPlayer);
        assertEquals(Integer.valueOf(1), stored.audioDecoderPriority);
        assertEquals(Boolean.FALSE, stored.isAmlogicFixEnabled);

        PlayerSettingsFragment2 host = open();
        PreferenceFragmentCompat external = openRow(host, "useExternalPlayer");
        assertTrue(external instanceof UseExternalPlayerFragment);
        assertTrue(checked(external, "useExternalPlayerOn"));
        assertFalse(checked(external, "useExternalPlayerDefault"));
        // Returns to the options root so that the next openRow finds ChannelOptionsFragment on
        // top.
        host.getChildFragmentManager().popBackStackImmediate();

        PreferenceFragmentCompat audio = openRow(host, "audioDecoderPriority");
        assertTrue(checked(audio, "audioDecoderPrioritySoftware"));
        assertFalse(checked(audio, "audioDecoderPriorityHardware"));
        host.getChildFragmentManager().popBackStackImmediate();

        PreferenceFragmentCompat amlogic = openRow(host, "amlogicFix");
        assertTrue(amlogic instanceof AmlogicFixFragment);
        assertTrue(checked(amlogic, "amlogicFixOff"));
        // A choice closes the screen and goes back to the channel options.
        amlogic.findPreference("amlogicFixDefault").performClick();
        assertTrue(screen(host) instanceof ChannelOptionsFragment);
    }

    @Test
    public void defaultClearsTheChannelsOwnChoice() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SetAmlogicFixEnabledCoroutineKt.setAmlogicFixEnabledCoroutine(channelId, true, c));
        assertEquals(Boolean.TRUE, db.getChannelDao().getChannelById(channelId).isAmlogicFixEnabled);
        // null is a third state, distinct from false: the channel keeps no choice of its own, and
        // assertNull confirms the column really is cleared.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SetAmlogicFixEnabledCoroutineKt.setAmlogicFixEnabledCoroutine(channelId, null, c));
        assertNull(db.getChannelDao().getChannelById(channelId).isAmlogicFixEnabled);
    }

    private void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Gives up after ten seconds. Each round idles the main looper and sleeps 20 ms so the
        // screen's launched write can finish.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void decoderChoicesMadeOnTheScreensAreStoredEachInItsOwnColumn() throws Exception {
        PlayerSettingsFragment2 host = open();
        openRow(host, "audioDecoderPriority").findPreference("audioDecoderPrioritySoftware").performClick();
        // Waits for 1, the value written by the Software row.
        await(() -> Integer.valueOf(1).equals(db.getChannelDao().getChannelById(channelId).audioDecoderPriority));
        openRow(host, "videoDecoderPriority").findPreference("videoDecoderPriorityHardware").performClick();
        // Waits for any value at all; the exact one is checked below.
        await(() -> db.getChannelDao().getChannelById(channelId).videoDecoderPriority != null);

        // The video choice leaves the audio one as it was.
        Channel3 stored = db.getChannelDao().getChannelById(channelId);
        // Hardware is stored as 0, and Software was stored as 1 for audio above, so the two rows
        // map to different numbers in separate columns.
        assertEquals(Integer.valueOf(0), stored.videoDecoderPriority);
        assertEquals(Integer.valueOf(1), stored.audioDecoderPriority);
    }
}
