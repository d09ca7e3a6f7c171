/*
 * Runs UpdateChecker.checkAppInfo against ParseStandIn's server and checks the once-a-day rule. A
 * check that is due calls the checkAppInfo_v2 cloud function and posts the newer version. A check
 * made within a day of the last one sends nothing and posts no event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateCheckerTest {
    private ParseStandIn parse;

    @Before
    public void setUp() throws Exception {
        parse = new ParseStandIn();
    }

    @After
    public void tearDown() throws Exception {
        parse.stop();
    }

    @Test
    public void dailyCheckFindsTheNewerVersionThroughCheckAppInfo() throws Exception {
        // A value of 0 puts the last check far enough back that this one is due.
        AppSettings.INSTANCE.setLastCheckAppInfoTime(0L);
        UpdateChecker checker = new UpdateChecker();

        checker.checkAppInfo();
        ParseStandIn.waitFor(() -> checker.getAppInfoChecked().getValue() != null);

        UpdateChecker.AppInfoCheckedEvent event = checker.getAppInfoChecked().getValue();
        assertNull(event.exception);
        assertEquals("1.6.1", event.newVersionName);
        assertTrue(event.newApkUrl, event.newApkUrl.endsWith("/apk/tvplayer-1601.apk"));
        assertFalse(event.isActivated);
        // The server's request log shows which cloud function the checker called.
        assertTrue(parse.server.requests().contains("POST /parse/functions/checkAppInfo_v2"));
    }

    @Test
    public void checkWithinADayOfTheLastSendsNoRequest() throws Exception {
        // One minute ago falls inside the one-day window.
        AppSettings.INSTANCE.setLastCheckAppInfoTime(System.currentTimeMillis() - 60_000L);
        UpdateChecker checker = new UpdateChecker();

        checker.checkAppInfo();
        // No event is awaited here, so a fixed pause gives any request time to reach the server
        // before the log is read.
        Thread.sleep(200);

        assertTrue(parse.server.requests().isEmpty());
        // Posting no event as well shows that the skipped check stays silent.
        assertNull(checker.getAppInfoChecked().getValue());
    }
}
