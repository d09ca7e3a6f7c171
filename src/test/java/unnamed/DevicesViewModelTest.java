/*
 * Each test starts a fresh ParseStandIn and stops it afterwards, and drives the real Parse SDK
 * against it. The test signs a user up or logs out, then calls fetchDevices. Because the request
 * completes on another thread, ParseStandIn.waitFor polls until getDevicesEvent holds a value. The
 * DevicesRetrievedEvent it holds carries the exception, hasValidOrder, the devices and the
 * server's error text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.parse.ParseException;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DevicesViewModelTest {
    /**
     * Its server records the requests it receives, which the last test inspects.
     */
    private ParseStandIn parse;

    @Before
    public void setUp() throws Exception {
        parse = new ParseStandIn();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after failed tests too, so each test meets a new server.
        parse.stop();
    }

    @Test
    public void activationIsRefusedWithoutAValidOrder() throws Exception {
        ParseUser user = new ParseUser();
        user.setUsername("viewer");
        user.setPassword("secret");
        // signUp also makes this user the current session for the view model's request.
        user.signUp();
        DevicesViewModel model = new DevicesViewModel();

        model.fetchDevices(false);
        // Polls because fetchDevices returns before the server answers.
        ParseStandIn.waitFor(() -> model.getDevicesEvent().getValue() != null);

        DevicesViewModel.DevicesEvent.DevicesRetrievedEvent event =
                (DevicesViewModel.DevicesEvent.DevicesRetrievedEvent) model.getDevicesEvent().getValue();
        assertNull(event.exception);
        assertFalse(event.hasValidOrder);
        // With no order, the devices may come back null or empty.
        assertTrue(event.devices == null || event.devices.isEmpty());
    }

    @Test
    public void aSubscriptionPurchaseSetByTheTestIsStillRefusedByTheServer() throws Exception {
        ParseUser user = new ParseUser();
        user.setUsername("subscriber");
        user.setPassword("secret");
        user.signUp();
        // subsPurchase is static and shared by every test, so it is put back in the finally block.
        ChannelInfo saved = BillingManager.subsPurchase;
        BillingManager.subsPurchase = new ChannelInfo("{\"orderId\":\"GPA.0000\",\"purchaseToken\":\"token-1\","
                + "\"purchaseTime\":1600000000000,\"productId\":\"premium_subscription_yearly\"}", "");
        try {
            DevicesViewModel model = new DevicesViewModel();

            model.fetchDevices(true);
            ParseStandIn.waitFor(() -> model.getDevicesEvent().getValue() != null);

            DevicesViewModel.DevicesEvent.DevicesRetrievedEvent event =
                    (DevicesViewModel.DevicesEvent.DevicesRetrievedEvent) model.getDevicesEvent().getValue();
            assertNull(event.exception);
            assertFalse(event.hasValidOrder);
            // The server answers without an exception and reports the refusal in the error text.
            assertEquals("No valid order for purchase token", event.error);
        } finally {
            BillingManager.subsPurchase = saved;
        }
    }

    @Test
    public void devicesRequestWithoutASessionGivesInvalidSession() throws Exception {
        // Logging out leaves no session token for the request.
        ParseUser.logOut();
        DevicesViewModel model = new DevicesViewModel();

        model.fetchDevices(false);
        ParseStandIn.waitFor(() -> model.getDevicesEvent().getValue() != null);

        DevicesViewModel.DevicesEvent.DevicesRetrievedEvent event =
                (DevicesViewModel.DevicesEvent.DevicesRetrievedEvent) model.getDevicesEvent().getValue();
        assertNotNull(event.exception);
        // The server refuses the request with ParseException.INVALID_SESSION_TOKEN.
        assertEquals(ParseException.INVALID_SESSION_TOKEN, event.exception.getCode());
        assertFalse(event.hasValidOrder);
    }

    @Test
    public void withAValidOrderButNoSubscriptionNothingIsRequested() throws Exception {
        DevicesViewModel model = new DevicesViewModel();

        model.fetchDevices(true);
        // No event is expected, so there is nothing to poll for; the pause gives any request time
        // to reach the server before the log is checked.
        Thread.sleep(200);

        assertNull(model.getDevicesEvent().getValue());
        // The server's log holds entries such as "POST /parse/functions/getDevices_v2".
        assertFalse(parse.server.requests().contains("POST /parse/functions/getDevices_v2"));
    }
}
