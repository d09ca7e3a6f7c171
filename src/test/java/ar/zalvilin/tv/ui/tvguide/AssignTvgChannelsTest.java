package ar.zalvilin.tv.ui.tvguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import ar.zalvilin.core.data.room.TvPlayerDatabase;
import iptvserver.IptvServer;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.AssignTvgChannelsViewModel;
import unnamed.Channel3;
import unnamed.ChannelType;
import unnamed.FragmentCallback;
import unnamed.PlaylistLoader;
import unnamed.PlaylistRepository;
import unnamed.R;
import unnamed.TvGuideRepository;
import unnamed.XmltvChannel;

/**
 * The manual channel mapping panel, opened for a channel whose playlist has the stand-in server's
 * guide as its main source: the guide's channels load through LoadXmltvChannelsWorker, a row binds
 * the channel (user tvg id and source type), and the full scan loads the source again. Listing the
 * rows runs DatabaseEntryLoader's integrity checks off the main thread, which the native-lib
 * stand-in fails as written, so the binding and the full scan are made through the panel from behind them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AssignTvgChannelsTest {
    private TvPlayerDatabase db;
    private IptvServer server;
    private String guideUrl;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // A WorkManager of each case's own: WorkManager.initialize takes one call a process.
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        db = Room.inMemoryDatabaseBuilder(context, TvPlayerDatabase.class).allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        AppSettings.INSTANCE.setDefaultTvgSourceId(0L);
        server = IptvServer.start(IptvServer.defaultDataDir());
        String url = server.baseUrl() + "/playlist.m3u";
        guideUrl = server.baseUrl() + "/epg/guide.xml";
        PlaylistRepository.INSTANCE.insertPlaylist("Home", url, guideUrl, false, PlaylistLoader.INSTANCE.fetchPlaylistWithEpg(url, true));
    }

    @After
    public void tearDown() {
        WorkManagerImpl.setDelegate(null);
        server.stop();
        TvGuideRepository.INSTANCE.getXmltvChannelsMap().clear();
        db.close();
    }

    @Test
    public void thePanelLoadsTheGuideChannelsAndARowBindsTheChannel() throws Exception {
        Channel3 news = newsOne();
        FragmentCallback panel = openPanel(news);

        waitFor(() -> TvGuideRepository.INSTANCE.getXmltvChannelsMap().get(guideUrl) != null);
        List<XmltvChannel> channels = TvGuideRepository.INSTANCE.getXmltvChannelsMap().get(guideUrl);
        assertTrue(channels.stream().anyMatch(c -> c.id.equals("sport.one")));

        FragmentCallback.getViewModel(panel).assignTvgChannel(new AssignTvgChannelsViewModel.TvgChannelData(
                "sport.one", Arrays.asList("Sport One"), ChannelType.MAIN, "Home"), 0);
        long id = news.id;
        waitFor(() -> "sport.one".equals(db.getChannelDao().getChannelById(id).userTvgId));
        assertEquals(ChannelType.MAIN, db.getChannelDao().getChannelById(id).userTvgSourceType);

        // The full scan (what the full-scan button and its dialog call; the button itself waits
        // for the list, which stays loading behind the checks) loads the source again.
        List<XmltvChannel> before = TvGuideRepository.INSTANCE.getXmltvChannelsMap().get(guideUrl);
        panel.refresh();
        waitFor(() -> {
            List<XmltvChannel> now = TvGuideRepository.INSTANCE.getXmltvChannelsMap().get(guideUrl);
            return now != null && now != before;
        });
    }

    @Test
    public void aGuideChannelWithoutNamesLeavesTheNamedOnesInNameOrder() throws Exception {
        FragmentCallback panel = openPanel(newsOne());
        waitFor(() -> TvGuideRepository.INSTANCE.getXmltvChannelsMap().get(guideUrl) != null);

        // The guide as loaded (News One, Sport One, XC News, Portal News) with a channel without
        // display names before its last one. The rows are built from it as the panel builds them;
        // the list itself is published only past the checks.
        List<XmltvChannel> guide = new ArrayList<>(TvGuideRepository.INSTANCE.getXmltvChannelsMap().get(guideUrl));
        guide.add(guide.size() - 1, new XmltvChannel("no.name", Collections.emptyList(), ""));
        Method build = AssignTvgChannelsViewModel.class.getDeclaredMethod("buildTvgChannels", List.class, List.class, String.class, String.class);
        build.setAccessible(true);
        List<?> rows = (List<?>) build.invoke(FragmentCallback.getViewModel(panel), guide, Collections.emptyList(), "Home", "");

        List<String> ids = new ArrayList<>();
        for (Object row : rows) ids.add(((AssignTvgChannelsViewModel.TvgChannelData) row).getId());
        assertEquals(Arrays.asList("news.one", "portal.news", "sport.one", "xc.news", "no.name"), ids);
    }

    private Channel3 newsOne() {
        Channel3 news = null;
        for (Channel3 c : db.getChannelDao().getChannelsByPlaylistId(db.getPlaylistDao().getAll().get(0).id)) {
            if (c.name.equals("News One")) news = c;
        }
        return news;
    }

    // The assign screen, opened by intent with the channel's id (README); its panel.
    private static FragmentCallback openPanel(Channel3 channel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssignTvgChannelsActivity.class)
                .putExtra(AssignTvgChannelsActivity.EXTRA_CHANNEL_ID, channel.id);
        AssignTvgChannelsActivity activity = Robolectric.buildActivity(AssignTvgChannelsActivity.class, intent).setup().get();
        return (FragmentCallback) activity.getSupportFragmentManager().findFragmentById(R.id.containerAssignTvgChannels);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
