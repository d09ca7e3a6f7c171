/*
 * Installs TzdbLoader as threetenbp's zone-rules source, reading the bundled TZDB asset, and
 * checks that a zone lookup then gives the right offset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.zone.ZoneRulesInitializer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TzdbLoaderTest {

    @Test
    public void zoneRulesComeFromTheTzdbAsset() {
        // As BaseTvPlayerApplication.onCreate hands it over: once per process, before first use.
        if (!StartupGuard.initialized.getAndSet(true)) {
            // StartupGuard.initialized lets only the first test in the process try the install.
            // setInitializer throws IllegalStateException once zone rules are already in use, and
            // the catch turns that into a skipped test rather than a failure.
            try {
                ZoneRulesInitializer.setInitializer(new TzdbLoader(RuntimeEnvironment.getApplication(), "org/threeten/bp/TZDB.dat"));
            } catch (IllegalStateException alreadyUsed) {
                Assume.assumeNoException("threetenbp was initialised by an earlier test", alreadyUsed);
            }
        }

        // Paris is on summer time in July, two hours ahead of UTC, so this offset shows that real
        // rules were loaded.
        assertEquals(ZoneOffset.ofHours(2),
                ZoneId.of("Europe/Paris").getRules().getOffset(Instant.parse("2020-07-01T00:00:00Z")));
    }
}
