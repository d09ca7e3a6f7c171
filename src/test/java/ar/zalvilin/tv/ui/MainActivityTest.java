/*
 * Robolectric tests of the main activity on a D-pad TV, each run on a fresh in-memory database
 * holding one playlist from a local IPTV server. The playlist has three channels in guide order:
 * One (HLS, blocked), Two and Three (TS). start builds the activity and keeps its controller, so
 * tearDown can pause, stop and destroy it before the database closes and the server stops. The
 * player and the lists load off the main thread, so waitFor and awaitReady poll a condition while
 * idling the main looper, and fail after ten seconds. The tests cover the start screen for each
 * input type, opening channels from the guide and behind the PIN, the player's keys and overlay
 * timeout, a revoked session, and the audio and caption pickers.
 */
package ar.zalvilin.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.test.platform.app.InstrumentationRegistry;

import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.R;
import ar.zalvilin.tv.ui.player.AudioTracksActivity;
import ar.zalvilin.tv.ui.player.ClosedCaptionsActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.parse.ParseUser;

import iptvserver.IptvServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.AudioTracksSettingsFragment;
import unnamed.BasePreferenceFragment2;
import unnamed.CaptionsSettingsFragment;
import unnamed.CatchupType;
import unnamed.Channel3;
import unnamed.DisplayMode;
import unnamed.DrawableResolver;
import unnamed.FragmentHelper;
import unnamed.HomeFragment;
import unnamed.LogoPriority;
import unnamed.ParseStandIn;
import unnamed.PlayerHostFragment;
import unnamed.PinEntryFragment;
import unnamed.Playlist;
import unnamed.SortOrder;
import unnamed.TvGuideFragment;

/**
 * The main screen: the TV guide on a D-pad TV and the home screen otherwise, a channel opened from
 * the guide's list handed to the player fragment, a blocked one after the PIN, and the player's keys
 * and overlay timeout (Back twice to leave: MainActivityBackTest); the stand-in's stream plays and
 * the pickers offer its audio and subtitles tracks.
 */
@RunWith(RobolectricTestRunner.class)
// A plain Application: the main screen runs on the test's own database, without the app's start.
@Config(application = android.app.Application.class, qualifiers = "television-dpad")
public class MainActivityTest {
    private IptvServer server;
    private TvPlayerDatabase db;
    /**
     * Null until a test calls start, which is why tearDown checks it before shutting the activity
     * down.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The app context must be set before any AppSettings call.
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // The daily app-info check ran just now, so the start sends no request.
        AppSettings.INSTANCE.setLastCheckAppInfoTime(System.currentTimeMillis());
        server = IptvServer.start(IptvServer.defaultDataDir());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class).allowMainThreadQueries().build();
        // The activity and its fragments read channels through this shared instance.
        TvPlayerDatabase.instance = db;
        // The playlist's URL points at the server's playlist.m3u, so the stored channels and the
        // served streams come from the same server.
        long playlistId = db.getPlaylistDao().insert(new Playlist(0, "local", server.baseUrl() + "/playlist.m3u", true, false, false, true, 0, "", 0,
                "", "", 0, false, 0, null, null, null, null, null, null, null, true, true, LogoPriority.DEFAULT, SortOrder.DEFAULT,
                SortOrder.DEFAULT, null, null, true, false, null));
        String base = server.baseUrl() + "/stream/";
        // Positions 1 to 3 fix the guide order One, Two, Three. The tests rely on it when they
        // click rows 0 and 1 and wait for 1.m3u8 or 2.ts. Only One is blocked.
        db.getChannelDao().insertAll(Arrays.asList(channel(playlistId, "One", base + "1.m3u8", 1, true), channel(playlistId, "Two", base + "2.ts", 2, false),
                channel(playlistId, "Three", base + "3.ts", 3, false)));
    }

    @After
    public void tearDown() {
        // The PIN set by the blocked-channel test and its check time are cleared, so no later test
        // meets a PIN prompt.
        AppSettings.INSTANCE.setParentalControlsPin("");
        AppSettings.INSTANCE.setLastPinCheckedTime(0L);
        if (controller != null) {
            // The activity is shut down before the database closes, so its views and player stop
            // using it first.
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // playFromGuide registers an extra AAC decoder; clearing the cache keeps a cached decoder
        // list from carrying it into later tests.
        MediaCodecUtil.clearDecoderInfoCache();
        // Dropped so nothing reaches the closed database through the shared instance.
        TvPlayerDatabase.instance = null;
        db.close();
        server.stop();
    }

    /**
     * Only name, URL, position and the blocked flag vary. Every channel is in group "News", which
     * the guide test expects as the last group name.
     */
    private static Channel3 channel(long playlistId, String name, String url, int position, boolean blocked) {
        return new Channel3(0, playlistId, name, null, url, "", "News", "", "", 0, 0, "", "", "", "", CatchupType.AUTO, 7, position, true,
                blocked, false, 0, 0, 0, 0, null, null, DisplayMode.UNSET, null, "", null, null, "", null, null, null, null);
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Checks the deadline before each round, so a condition that never holds fails with "timed
     * out" instead of hanging. Each round idles the main looper, running callbacks posted from
     * background threads, then sleeps 20 ms so those threads can go on.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Fragment current(MainActivity activity) {
        // The container holds the guide, the home screen or the player, whichever is shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void aDpadTvStartsInTheTvGuide() {
        Fragment fragment = current(start());
        assertTrue(fragment instanceof TvGuideFragment);
        // The guide is added under the tag "tvGuide".
        assertEquals("tvGuide", fragment.getTag());
    }

    @Test
    // Real text metrics, so that the label's height is a line of its text.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSettingsButtonOfTheGroupsPaneShowsItsWordAboveTheGroups() {
        View guide = current(start()).requireView();
        View button = guide.findViewById(R.id.btnSettings);
        TextView label = button.findViewById(R.id.button_label);

        assertEquals("Settings", label.getText().toString());
        assertTrue(label.isShown() && label.getAlpha() > 0);
        int[] labelAt = new int[2];
        int[] groupsAt = new int[2];
        // getLocationInWindow fills {x, y}, so index 1 is the top edge.
        label.getLocationInWindow(labelAt);
        guide.findViewById(R.id.rvGroups).getLocationInWindow(groupsAt);
        // The label's bottom (top plus height) must not pass the groups list's top. For example, a
        // label at y 40 with height 20 ends at 60, so the list must start at 60 or lower.
        assertTrue(labelAt[1] + label.getHeight() <= groupsAt[1]);
    }

    @Test
    @Config(qualifiers = "television-nonav")
    public void withoutADpadTheHomeScreenShows() {
        assertTrue(current(start()) instanceof HomeFragment);
    }

    @Test
    public void aChannelOpenedInTheGuideGoesToThePlayer() throws Exception {
        MainActivity activity = start();
        TvGuideFragment guide = (TvGuideFragment) current(activity);
        RecyclerView channels = guide.requireView().findViewById(R.id.vgvChannels);
        // The guide binds its rows asynchronously; three children means every channel has a row.
        waitFor(() -> channels.getChildCount() == 3);

        // Row 1 is Two, by position.
        View two = channels.getChildAt(1);
        two.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment player = activity.getSupportFragmentManager().findFragmentByTag("player");
        assertTrue(player instanceof FragmentHelper);
        // The guide is detached rather than removed, so its fragment stays in the manager while
        // the player shows.
        assertTrue(guide.isDetached());
        // Opening a channel stores its id and its group as the last ones played.
        assertEquals(guide.getItems().get(1).id, AppSettings.INSTANCE.getLastChannelId());
        assertEquals("News", AppSettings.INSTANCE.getLastGroupName());
    }

    @Test
    public void aSessionRevokedOnTheServerIsLoggedOutByTheStartsUpdateCheck() throws Exception {
        // The user signs up on ParseStandIn's server, then that server revokes their sessions.
        // Setting the last check time to 0 makes the start run the app-info check, which is
        // expected to log the user out.
        ParseStandIn parse = new ParseStandIn();
        try {
            ParseUser user = new ParseUser();
            user.setUsername("viewer@example.com");
            user.setPassword("secret");
            user.signUp();
            parse.server.revokeSessions("viewer@example.com");
            AppSettings.INSTANCE.setLastCheckAppInfoTime(0L);

            start();
            waitFor(() -> ParseUser.getCurrentUser() == null);

            // The logout must come through the checkAppInfo_v2 cloud function call, not from
            // anywhere else.
            assertTrue(parse.server.requests().contains("POST /parse/functions/checkAppInfo_v2"));
        } finally {
            // Stopped in finally, so the server also goes down when an assertion fails.
            parse.stop();
        }
    }

    private static String playing(FragmentHelper player) {
        Player exoPlayer = ((PlayerView) player.requireView().findViewById(R.id.playerView)).getPlayer();
        // Null while there is no player or no media item. Callers write
        // expected.equals(playing(...)), so a null simply reads as not yet.
        return exoPlayer == null || exoPlayer.getCurrentMediaItem() == null ? null : exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    /**
     * A full press is a down event followed by an up event; idling afterwards runs whatever the
     * key posted.
     */
    private static void press(MainActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The player, once the guide's first channel, clicked, plays. */
    private FragmentHelper playFirstChannel(MainActivity activity) throws Exception {
        RecyclerView channels = current(activity).requireView().findViewById(R.id.vgvChannels);
        // Until the click, the container holds the guide. After it, the player replaces the guide
        // in the same container, which the cast below relies on.
        waitFor(() -> channels.getChildCount() == 3);
        channels.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentHelper player = (FragmentHelper) current(activity);
        waitFor(() -> (server.baseUrl() + "/stream/1.m3u8").equals(playing(player)));
        return player;
    }

    @Test
    public void inThePlayerUpDownSwitchChannelsAndTheCentreKeyOpensTheChannelList() throws Exception {
        MainActivity activity = start();
        FragmentHelper player = playFirstChannel(activity);
        String base = server.baseUrl() + "/stream/";

        // With the overlay hidden, down plays the previous channel (from the first, the last) and
        // channel up the next.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        // Down from the first channel, One, wraps round to the last one, Three.
        waitFor(() -> (base + "3.ts").equals(playing(player)));
        press(activity, KeyEvent.KEYCODE_CHANNEL_UP);
        // Channel up from Three wraps round to One.
        waitFor(() -> (base + "1.m3u8").equals(playing(player)));

        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Fragment panel = player.getChildFragmentManager().findFragmentById(R.id.channelsPanel);
        assertTrue(panel instanceof PlayerHostFragment);
        RecyclerView list = panel.requireView().findViewById(R.id.vgvChannels);
        // The panel fills its list asynchronously, so the test waits for all three items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // While it is open its list takes the channel keys: the player stays on its channel.
        long playingId = AppSettings.INSTANCE.getLastChannelId();
        press(activity, KeyEvent.KEYCODE_CHANNEL_DOWN);
        assertEquals(playingId, AppSettings.INSTANCE.getLastChannelId());

        // Back closes the panel and stays in the player.
        activity.onBackPressed();
        // Back removes only the panel; the player stays the fragment in the container.
        assertNull(player.getChildFragmentManager().findFragmentById(R.id.channelsPanel));
        assertSame(player, current(activity));
    }

    @Test
    public void theControlRowHidesAfterThePanelsTimeoutAndUpSwitchesChannelsAgain() throws Exception {
        // With a timeout of 3, the idles below bracket 3000 ms: visible at 2900 ms, gone at 3100
        // ms.
        AppSettings.INSTANCE.setPlayerPanelsTimeout(3);
        MainActivity activity = start();
        FragmentHelper player = playFirstChannel(activity);
        String base = server.baseUrl() + "/stream/";

        // Pausing shows the control row, which starts the hide timer.
        press(activity, KeyEvent.KEYCODE_MEDIA_PAUSE);
        View status = player.requireView().findViewById(R.id.statusPanel);
        View controls = player.requireView().findViewById(R.id.controlPanel);
        assertEquals(View.VISIBLE, controls.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, status.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Both the status panel and the control row hide when the timer fires.
        assertEquals(View.GONE, status.getVisibility());
        assertEquals(View.GONE, controls.getVisibility());

        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        // With the overlay gone, up plays the next channel, from One to Two.
        waitFor(() -> (base + "2.ts").equals(playing(player)));
    }

    @Test
    public void aBlockedChannelOpensOnlyAfterThePin() throws Exception {
        AppSettings.INSTANCE.setParentalControlsPin("1234");
        // Leaving touch mode lets the D-pad keys move focus, as on a TV.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        MainActivity activity = start();
        TvGuideFragment guide = (TvGuideFragment) current(activity);
        RecyclerView channels = guide.requireView().findViewById(R.id.vgvChannels);
        waitFor(() -> channels.getChildCount() == 3);

        // The first row, One, takes the focus.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        // One is blocked and a PIN is set, so the centre key opens the PIN dialog inside the guide
        // instead of the player.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);

        PinEntryFragment pin = (PinEntryFragment) guide.getChildFragmentManager().findFragmentByTag(DrawableResolver.PIN_DIALOG_TAG);
        // A wrong PIN must not open the player.
        PinEntryFragment.submitPin(pin, "0000");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("player"));
        PinEntryFragment.submitPin(pin, "1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("player") instanceof FragmentHelper);
        // After the right PIN, One, the first row, is the channel stored as played.
        assertEquals(guide.getItems().get(0).id, AppSettings.INSTANCE.getLastChannelId());
    }

    /** Plays the guide's channel at row on a device with an AAC decoder (Robolectric's codec passes the bytes through). */
    private FragmentHelper playFromGuide(MainActivity activity, int row) throws InterruptedException {
        // Registers a decoder for AAC at 48000 Hz mono, so the stream's audio has a decoder to
        // use.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.aac.decoder").setCapabilities(
                CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createAudioFormat(MimeTypes.AUDIO_AAC, 48000, 1)).build()).build());
        // Clearing the cache makes MediaCodecUtil query the codec list again and see the decoder
        // just added.
        MediaCodecUtil.clearDecoderInfoCache();
        RecyclerView channels = ((TvGuideFragment) current(activity)).requireView().findViewById(R.id.vgvChannels);
        waitFor(() -> channels.getChildCount() == 3);
        channels.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (FragmentHelper) activity.getSupportFragmentManager().findFragmentByTag("player");
    }

    @Test
    public void aChannelPlaysAndItsPickersListAndChooseTheStreamsTracks() throws Exception {
        MainActivity activity = start();
        // Row 1 is Two, the TS stream.
        FragmentHelper fragment = playFromGuide(activity, 1);
        Player player = awaitReady(fragment);

        // The audio picker lists the stream's two languages; the other one is chosen and plays.
        AudioTracksSettingsFragment audio = openPicker(activity, fragment, R.id.btnAudioTracks, AudioTracksActivity.class,
                AudioTracksSettingsFragment.class);
        // The titles come back in the order of the keys given, so the English track is expected
        // under the first key and the Spanish one under the second.
        assertEquals(Arrays.asList("English, Mono", "Spanish, Mono"), titles(audio, "1|0|0", "1|1|0"));
        // Before any choice, the first track is the selected one.
        assertEquals("1|0|0", audio.selectedKey);
        audio.findPreference("1|1|0").performClick();
        // Back closes the picker; the player is then polled until the Spanish track is the one in
        // use.
        audio.requireActivity().onBackPressed();
        waitFor(() -> "es".equals(selected(player, C.TRACK_TYPE_AUDIO)));
        // (setAudioTrackSelection, which stores the choice, stops at its native-table check here.)

        // The captions picker lists the DVB subtitles; chosen, they are shown (and the writer
        // that stores the choice stops at its check too).
        CaptionsSettingsFragment captions = openPicker(activity, fragment, R.id.btnClosedCaptions, ClosedCaptionsActivity.class,
                CaptionsSettingsFragment.class);
        assertEquals(Arrays.asList("English"), titles(captions, "2|0|0"));
        captions.findPreference("2|0|0").performClick();
        waitFor(() -> "en".equals(selected(player, C.TRACK_TYPE_TEXT)));
    }

    @Test
    public void anHlsChannelPlays() throws Exception {
        // Row 0 is One, the HLS stream; with no PIN set in this test, the click is expected to
        // open the player directly.
        Player player = awaitReady(playFromGuide(start(), 0));
        assertEquals("en", selected(player, C.TRACK_TYPE_AUDIO));
    }

    private static Player awaitReady(FragmentHelper fragment) throws InterruptedException {
        PlayerView view = fragment.requireView().findViewById(R.id.playerView);
        // The player's own thread works to the clock that idleFor moves on.
        long end = System.currentTimeMillis() + 10_000;
        // Loops until the view has a player and that player reports STATE_READY. Each round
        // advances the main looper's clock by 10 ms and sleeps 10 ms of real time.
        while (view.getPlayer() == null || view.getPlayer().getPlaybackState() != Player.STATE_READY) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return view.getPlayer();
    }

    /** The language of the track that plays on the renderer of trackType. */
    private static String selected(Player player, int trackType) {
        // Idles first, so that track changes posted to the main looper are applied before the
        // selections are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        for (int i = 0; i < player.getCurrentTrackSelections().length; i++) {
            TrackSelection selection = player.getCurrentTrackSelections().get(i);
            // The track type is taken from the first format's MIME type; the first matching
            // renderer wins, and null means no track of that type is selected.
            if (selection != null && MimeTypes.getTrackType(selection.getFormat(0).sampleMimeType) == trackType) {
                return selection.getFormat(0).language;
            }
        }
        return null;
    }

    /** Clicks the player's button and starts the picker it opens; returns the picker's list. */
    private static <T extends Fragment> T openPicker(MainActivity activity, FragmentHelper fragment, int button,
                                                    Class<? extends FragmentActivity> screen, Class<T> list) {
        fragment.requireView().findViewById(button).performClick();
        // The click only records the intent; the test checks its target class and then builds that
        // activity from the intent itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        FragmentActivity picker = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment content = picker.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The picker's content is either the list itself or a host whose child fragment, under
        // PREFERENCE_FRAGMENT_TAG, is the list.
        return list.isInstance(content) ? list.cast(content)
                : list.cast(content.getChildFragmentManager().findFragmentByTag(BasePreferenceFragment2.PREFERENCE_FRAGMENT_TAG));
    }

    private static List<String> titles(PreferenceFragmentCompat list, String... keys) {
        List<String> titles = new ArrayList<>();
        for (String key : keys) {
            // findPreference returns null for an unknown key, so a missing key fails here with a
            // NullPointerException instead of a wrong title.
            titles.add(String.valueOf(list.findPreference(key).getTitle()));
        }
        return titles;
    }
}
