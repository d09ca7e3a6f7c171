package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Channel logos through Glide: the app's module (found by Glide through its generated module) and the logos priority. */
@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet.
@Config(application = android.app.Application.class, qualifiers = "television")
public class ChannelLogoSourceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File logo;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        logo = folder.newFile("News One.png");
        AppSettings.INSTANCE.setLogosFolder(folder.getRoot().getPath());
        UriResolver.INSTANCE.clearCache();
    }

    /** The key of what Glide would load for a channel whose playlist and TV guide both name a logo. */
    @SuppressWarnings("unchecked")
    private static String source() {
        ChannelLogoModel model = new ChannelLogoModel(new ChannelLogoData("News One", "http://playlist.example/news.png",
                "http://guide.example/news.png", LogoPriority.DEFAULT));
        List<ModelLoader<ChannelLogoModel, ?>> loaders = Glide.get(RuntimeEnvironment.getApplication()).getRegistry().getModelLoaders(model);
        assertEquals(1, loaders.size());
        assertTrue(loaders.get(0) instanceof UriModelLoader);
        ModelLoader.LoadData<?> data = loaders.get(0).buildLoadData(model, 64, 64, new Options());
        return String.valueOf(data.sourceKey);
    }

    @Test
    public void theLogoComesFromTheSourceTheLogosPriorityPutsFirst() {
        AppSettings.INSTANCE.setLogosPriority(0);
        assertEquals("http://playlist.example/news.png", source());

        AppSettings.INSTANCE.setLogosPriority(1);
        assertTrue(source(), source().contains(Uri.fromFile(logo).toString()));

        AppSettings.INSTANCE.setLogosPriority(2);
        assertEquals("http://guide.example/news.png", source());
    }
}
