/*
 * Drives PlaylistActivity's guided steps under Robolectric against a local IPTV server and an
 * in-memory Room database installed as TvPlayerDatabase.instance. Each test opens the activity
 * with Args for a new playlist (id 0) or an existing one, and clicks through the steps by action
 * id, always reading the current step as the fragment in android.R.id.content. Loading and adding
 * happen off the main thread, so the helpers sleep and idle the main looper until the status step
 * leaves PLAYLIST_LOADING or the activity finishes, giving up after 200 tries. The last test goes
 * past the add step by calling insertPlaylist and the guide update directly, then checks programme
 * start times for each channel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.leanback.widget.GuidedAction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ar.zalvilin.core.data.repositories.TvGuideUpdateTest;
import ar.zalvilin.core.data.room.TvPlayerDatabase;
import ar.zalvilin.tv.R;
import ar.zalvilin.tv.ui.settings.playlists.PlaylistActivity;
import iptvserver.IptvServer;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PlaylistActivity's guided steps against the stand-in IPTV server: an Xtream Codes login loaded
 * through them, a wrong password, and an existing playlist updated from a new URL.
 */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class, qualifiers = "television")
public class PlaylistStepsTest {
    private TvPlayerDatabase db;
    private IptvServer server;

    @Before
    public void setUp() throws java.io.IOException {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        // The server reads the default data directory directly, since these tests never edit its
        // files.
        server = IptvServer.start(IptvServer.defaultDataDir());
    }

    @After
    public void tearDown() {
        server.stop();
        db.close();
        TvPlayerDatabase.instance = null;
    }

    /**
     * The theme must be set on the activity before setup() creates it, so the steps inflate with
     * both styles. applyStyle with force true lets the guided step style override the app theme
     * where they overlap.
     */
    private static PlaylistActivity open(long playlistId, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaylistActivity.class)
                .putExtra("ar.zalvilin.tv.Args", new PlaylistActivity.Args(playlistId, url, false));
        ActivityController<PlaylistActivity> controller = Robolectric.buildActivity(PlaylistActivity.class, intent);
        // The app theme with the guided step theme laid over it, as the steps need its attributes.
        controller.get().setTheme(R.style.Theme_App);
        controller.get().getTheme().applyStyle(R.style.Theme_App_GuidedStep, true);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static <T> T current(PlaylistActivity activity) {
        // Unchecked cast. If the current fragment is a different step, the ClassCastException is
        // raised at the caller's assignment.
        return (T) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Waits for the status step to finish loading its playlist off the main thread. */
    private static void awaitLoad(PlaylistStatusFragment status) throws InterruptedException {
        // Waits at most 200 × 25 ms, about five seconds. It returns silently on timeout, so
        // callers must assert the state afterwards.
        for (int i = 0; i < 200 && status.loadingState == PlaylistStatusFragment.PlaylistLoadState.PLAYLIST_LOADING; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Fills the login step and goes on, as Continue does. */
    private PlaylistStatusFragment login(PlaylistActivity activity, String user, String password) {
        PlaylistSettingsGuidedStep first = current(activity);
        // Action 103 on the first step opens the login step. On the login step, 100, 101 and 102
        // take the server, user and password.
        first.onGuidedActionClicked(first.findActionById(103L));
        shadowOf(Looper.getMainLooper()).idle();
        LoginStepFragment login = current(activity);
        // The spaces around the server URL must be tolerated, since the assertion below and the
        // later load both depend on this value.
        login.findActionById(100L).setDescription(" " + server.baseUrl() + " ");
        login.findActionById(101L).setDescription(user);
        login.findActionById(102L).setDescription(password);
        // Selecting the password action is what makes the step recheck its fields. Continue
        // (button 2) is read only after that.
        login.onActionSelected(102L);
        assertTrue(login.findButtonActionById(2L).isEnabled());
        login.onGuidedActionClicked(login.findButtonActionById(2L));
        shadowOf(Looper.getMainLooper()).idle();
        return current(activity);
    }

    @Test
    public void theFirstStepsButtonsReadContinueAndBack() {
        PlaylistSettingsGuidedStep first = current(open(0, ""));

        // Button 2 is Continue and button 1 is Back on the first step.
        assertEquals("Continue", first.findButtonActionById(2L).getTitle().toString());
        assertEquals("Back", first.findButtonActionById(1L).getTitle().toString());
    }

    @Test
    public void anXtreamLoginLoadsItsChannelsAndOffersToAddThem() throws Exception {
        PlaylistActivity activity = open(0, "");
        // A new playlist offers the Xtream login.
        PlaylistSettingsGuidedStep first = current(activity);
        assertNotNull(first.findActionById(103L));

        PlaylistStatusFragment status = login(activity, "alice", "secret1");
        awaitLoad(status);

        assertEquals(PlaylistStatusFragment.PlaylistLoadState.LOADING_SUCCESS, status.loadingState);
        // The expected count comes from fetching the same login URL again, built with an empty
        // last argument.
        M3uPlaylist loaded = PlaylistLoader.INSTANCE.fetchPlaylistWithEpg(
                PlaylistRepository.INSTANCE.buildPlaylistUrl(server.baseUrl(), "alice", "secret1", ""), true);
        // The description is the count line and the hint line joined by a newline.
        assertEquals(activity.getString(R.string.playlist_channel_list, loaded.channels.size()) + "\n"
                + activity.getString(R.string.playlist_channel_list_hint),
                status.getGuidanceStylist().getDescriptionView().getText().toString());
        // The name field is filled from the URL, and Add is on.
        GuidedAction name = status.findActionById(100L);
        assertTrue(name.isEnabled());
        assertFalse(name.getDescription().toString().isEmpty());
        // Button 4 is Add. It is enabled only once a playlist has loaded, as the failure test
        // shows.
        assertTrue(status.findButtonActionById(4L).isEnabled());
        // While the playlist is added, back doesn't leave.
        status.onGuidedActionClicked(status.findButtonActionById(4L));
        assertEquals(PlaylistStatusFragment.PlaylistLoadState.PLAYLIST_ADDING, status.loadingState);
        // While the state is PLAYLIST_ADDING, back leaves the activity running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWrongXtreamPasswordFailsTheLoadAndOffersNoAdd() throws Exception {
        PlaylistActivity activity = open(0, "");
        PlaylistStatusFragment status = login(activity, "alice", "wrong");
        awaitLoad(status);

        assertEquals(PlaylistStatusFragment.PlaylistLoadState.LOADING_FAILURE, status.loadingState);
        assertEquals(activity.getString(R.string.playlist_channel_list_loading_failed),
                status.getGuidanceStylist().getTitleView().getText().toString());
        assertFalse(status.findButtonActionById(4L).isEnabled());
        // Button 3 stays enabled after a failed load while Add is disabled.
        assertTrue(status.findButtonActionById(3L).isEnabled());
        // Add does nothing without a playlist.
        status.onGuidedActionClicked(status.findButtonActionById(4L));
        assertEquals(PlaylistStatusFragment.PlaylistLoadState.LOADING_FAILURE, status.loadingState);
    }

    @Test
    public void afterAWrongXtreamPasswordBackAndTheRightOneLoadTheChannels() throws Exception {
        PlaylistActivity activity = open(0, "");
        awaitLoad(login(activity, "alice", "wrong"));
        // Back returns to the login step with its fields kept, which is why only the password is
        // typed again here.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        LoginStepFragment login = current(activity);
        login.findActionById(102L).setDescription("secret1");
        login.onActionSelected(102L);

        login.onGuidedActionClicked(login.findButtonActionById(2L));
        shadowOf(Looper.getMainLooper()).idle();
        PlaylistStatusFragment status = current(activity);
        awaitLoad(status);

        assertEquals(PlaylistStatusFragment.PlaylistLoadState.LOADING_SUCCESS, status.loadingState);
        assertTrue(status.findButtonActionById(4L).isEnabled());
    }

    @Test
    public void theLoginGoesOnOnlyWithServerUserAndPassword() {
        PlaylistActivity activity = open(0, "");
        PlaylistSettingsGuidedStep first = current(activity);
        first.onGuidedActionClicked(first.findActionById(103L));
        shadowOf(Looper.getMainLooper()).idle();
        LoginStepFragment login = current(activity);
        login.findActionById(100L).setDescription(server.baseUrl());
        login.findActionById(101L).setDescription("alice");
        // A password of only spaces counts as empty, so Continue stays off.
        login.findActionById(102L).setDescription("   ");

        login.onActionSelected(102L);

        assertFalse(login.findButtonActionById(2L).isEnabled());
    }

    @Test
    public void anExistingPlaylistIsUpdatedFromTheUrlItsStepsLoad() throws Exception {
        String oldUrl = PlaylistRepository.INSTANCE.buildPlaylistUrl(server.baseUrl(), "bob", "hunter2", "ts");
        PlaylistRepository.INSTANCE.insertPlaylist("Home", oldUrl, "", false,
                PlaylistLoader.INSTANCE.fetchPlaylistWithEpg(oldUrl, true));
        long id = db.getPlaylistDao().getAll().get(0).id;
        String newUrl = server.baseUrl() + "/playlist.m3u";

        PlaylistActivity activity = open(id, oldUrl);
        PlaylistSettingsGuidedStep first = current(activity);
        // An existing playlist has no Xtream login; its URL is shown to edit.
        assertEquals(-1, first.findActionPositionById(103L));
        assertEquals(oldUrl, first.findActionById(100L).getDescription().toString());
        first.findActionById(100L).setDescription(newUrl);
        first.onGuidedActionClicked(first.findButtonActionById(2L));
        shadowOf(Looper.getMainLooper()).idle();
        PlaylistStatusFragment status = current(activity);
        awaitLoad(status);
        assertEquals(PlaylistStatusFragment.PlaylistLoadState.LOADING_SUCCESS, status.loadingState);

        status.onGuidedActionClicked(status.findActionById(4L));
        // Adding finishes the activity asynchronously, so the test polls for up to about five
        // seconds.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Playlist playlist = db.getPlaylistDao().getById(id);
        assertEquals(newUrl, playlist.url);
        // The four channels from the new M3U now belong to the same playlist id.
        assertEquals(4, db.getChannelDao().getChannelsByPlaylistId(id).size());
    }

    @Test
    public void anM3uThatNamesItsGuideGetsItAndItsUpdateFillsEveryRowTheShiftedOneAnHourLater() throws Exception {
        // Test data: an M3U whose url-tvg names own.xml first, with channel Two at tvg-shift="1".
        server.stop();
        // Restarts the server on the "/own-guide" test resource directory, which tearDown will
        // stop.
        server = IptvServer.start(Paths.get(PlaylistStepsTest.class.getResource("/own-guide").toURI()));
        String url = server.baseUrl() + "/playlist.m3u";
        PlaylistActivity activity = open(0, "");
        PlaylistSettingsGuidedStep first = current(activity);
        first.findActionById(100L).setDescription(url);
        first.onGuidedActionClicked(first.findButtonActionById(2L));
        shadowOf(Looper.getMainLooper()).idle();
        PlaylistStatusFragment status = current(activity);
        awaitLoad(status);
        // Button 2 on the status step moves on to the loading step.
        status.onGuidedActionClicked(status.findButtonActionById(2L));
        shadowOf(Looper.getMainLooper()).idle();
        PlaylistLoadingFragment loading = current(activity);
        // The add runs its integrity checks off the main thread; the native-lib stand-in fails them.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No row exists, so the add did not insert anything here. The test performs the insert
        // itself below.
        assertTrue(db.getPlaylistDao().getAll().isEmpty());

        // From behind the checks: the insert the add queues, with what the loading step hands it.
        M3uPlaylist loaded = new ViewModelProvider(activity).get(PlaylistViewModel.class).getActivityEvents().getValue();
        PlaylistLoadingFragment.Args args = loading.requireArguments().getParcelable("args");
        PlaylistRepository.INSTANCE.insertPlaylist(args.getPlaylistName(), args.getPlaylistUrl(), "", false, loaded);
        long id = db.getPlaylistDao().getAll().get(0).id;
        // What the guide update reads for it.
        String guideUrl = db.getPlaylistDao().getEnabledTvgSources(AppSettings.INSTANCE.getDefaultTvgSourceId()).get(0).getResolvedMainTvgSourceUrl();
        assertEquals(server.baseUrl() + "/epg/own.xml", guideUrl);
        TvGuideUpdateTest.update(RuntimeEnvironment.getApplication(), db, id, guideUrl);

        // Each row's programmes, as the guide's rows query them (2024-01-01 05:00 to 09:00 UTC).
        LiveData<List<ChannelForList>> live = db.getChannelDao().observeChannelsForPlaylist(id, false, true);
        // An empty observer keeps the LiveData active so Room runs its query; without one,
        // getValue stays null.
        live.observeForever(channels -> { });
        for (int i = 0; i < 200 && live.getValue() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Map<String, Long> starts = new HashMap<>();
        for (ChannelForList c : live.getValue()) {
            // Queries a window of 1704099600 − 1704085200 = 14400 s, or four hours, and takes the
            // first span for each channel. Each channel's own tvgOffsetTotal is passed along.
            starts.put(c.name, db.getTvgProgramDao().getProgramTimeSpans(c.tvgChannelId, 1704085200L, 1704099600L, c.tvgOffsetTotal).get(0).startSeconds);
        }
        assertEquals(Long.valueOf(1704088800L), starts.get("One"));
        // Two starts 3600 s after One, the one-hour shift of its tvg-shift="1" applied through its
        // offset.
        assertEquals(Long.valueOf(1704088800L + 3600), starts.get("Two"));
    }
}
