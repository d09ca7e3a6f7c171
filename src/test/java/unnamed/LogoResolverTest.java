package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import androidx.preference.TwoStatePreference;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// TvPlayerApplication, which hands itself to AppContextHolder, is not in the build yet. The extra
// (empty) instrumented package gives this test a sandbox of its own, as AppSettings keeps the
// preferences of the first application it meets.
@Config(application = android.app.Application.class, qualifiers = "television",
        instrumentedPackages = "unnamed.logoresolvertests")
public class LogoResolverTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void logosAreFoundInTheFolderByNameAndInexactlyOnlyWhenSwitchedOnAndSimilar() throws Exception {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        File bbc = folder.newFile("BBC One.png");
        File cnn = folder.newFile("CNN.png");
        AppSettings.INSTANCE.setLogosFolder(folder.getRoot().getPath());
        UriResolver.INSTANCE.clearCache();

        assertEquals(Uri.fromFile(bbc), UriResolver.INSTANCE.getLogoUri("bbc one"));
        assertEquals(Uri.fromFile(cnn), UriResolver.INSTANCE.getLogoUri("http://example.com/logos/cnn.png"));
        assertNull(UriResolver.INSTANCE.getLogoUri("BBC One HD"));

        // Inexact matching is switched on where the user does it, on the logos screen.
        LogosFragment logos = SettingsTestHost.rootedAt(new LogosFragment(), "logos");
        SettingsTestHost.open(logos);
        TwoStatePreference inexact = logos.findPreference("isInexactLogosMatching");
        inexact.performClick();

        assertEquals(Uri.fromFile(bbc), UriResolver.INSTANCE.getLogoUri("BBC One HD"));
        // A name that shares no start with any logo gets none, not whichever logo comes first.
        assertNull(UriResolver.INSTANCE.getLogoUri("Zed"));
    }
}
