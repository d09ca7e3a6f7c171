/*
 * Drives the unlock screen in Robolectric on a television configuration through four account
 * states: signed out, signed in with no order, a purchase attempt and device activation. setUp
 * registers the application context, gives the app a versionName, installs a bare Google Play
 * package, starts a local ParseServer and initializes Parse against it. tearDown resets Parse's
 * static state and stops the server, so each test starts fresh. openSubscription moves from the
 * unlock fragment to the subscription step, and waitFor pumps the main looper while background
 * Parse calls finish. Assertions then read the guidance text, the action titles and the server's
 * request log.
 */
package ar.zalvilin.tv.ui.unlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;

import com.parse.Parse;
import com.parse.ParseUser;
import com.parse.ui.login.ParseLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ar.zalvilin.tv.R;
import parseserver.ParseServer;
import java.util.ArrayList;

import unnamed.ActivationFragment;
import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.BillingManager;
import unnamed.SubscriptionFragment;

/**
 * The unlock screen in its states, against the stand-in Parse server, which as a licence server
 * always refuses, and with Google Play present but its billing service not bindable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television")
public class UnlockPremiumActivityTest {
    /**
     * Started fresh in each setUp and stopped in tearDown; tests read its request log to see which
     * cloud functions were called.
     */
    private ParseServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registered before any activity is built, so app code that reaches for AppContextHolder
        // finds the application.
        AppContextHolder.setAppContext(app);
        // Gives the app's own package a fixed versionName, so code that reads it through the
        // package manager gets a non-null value.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "test";
        // Google Play is installed; nothing answers its billing service's binding.
        PackageInfo play = new PackageInfo();
        play.packageName = "com.android.vending";
        // Only a PackageInfo is registered, with no service behind it, so the package shows as
        // installed while any bind to its billing service finds nothing.
        Shadows.shadowOf(app.getPackageManager()).installPackage(play);
        // Parse is pointed at this server's URL below, so every SDK call in the test reaches it.
        server = ParseServer.start(ParseServer.defaultDataDir());
        Parse.initialize(new Parse.Configuration.Builder(app).applicationId("test-app-id")
                .clientKey("test-client-key").server(server.serverUrl()).build());
    }

    @After
    public void tearDown() throws Exception {
        // Parse keeps its setup in static fields, so the eventually queue is cleared and the
        // private destroy is invoked reflectively before the next setUp initializes Parse again.
        java.lang.reflect.Field queue = Parse.class.getDeclaredField("eventuallyQueue");
        queue.setAccessible(true);
        queue.set(null, null);
        java.lang.reflect.Method destroy = Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
        server.stop();
    }

    /** Opens the unlock screen and takes its subscribe action to the subscription step. */
    private SubscriptionFragment openSubscription(UnlockPremiumActivity activity) {
        // After setup the unlock fragment is whatever sits in android.R.id.content, so this cast
        // fails if another fragment is on top.
        unnamed.UnlockPremiumFragment unlock = (unnamed.UnlockPremiumFragment)
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Action id 2 is the subscribe entry; assertNotNull gives a clear failure if that entry is
        // absent.
        GuidedAction subscribe = unlock.findActionById(2L);
        assertNotNull("the subscribe action", subscribe);
        unlock.onGuidedActionClicked(subscribe);
        // The click only schedules the fragment replacement; idling the main looper runs that
        // transaction, so findFragmentById returns the new fragment.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment top = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The cast is unchecked: a ClassCastException here means the click opened a different
        // fragment.
        return (SubscriptionFragment) top;
    }

    private static String description(SubscriptionFragment fragment) {
        // Reads the text in the guidance stylist's description view, which the tests compare with
        // formatted string resources.
        return fragment.getGuidanceStylist().getDescriptionView().getText().toString();
    }

    /**
     * Polls the condition for up to 10 000 ms. Between checks it idles the main looper, so
     * callbacks posted by background Parse work run, and it sleeps 20 ms so those threads can
     * progress. A condition that never holds fails with "timed out" instead of hanging.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void withoutAnAccountSignInIsOffered() {
        // Clears any cached current user, so the subscription step shows its signed-out text.
        ParseUser.logOut();
        UnlockPremiumActivity activity = Robolectric.buildActivity(UnlockPremiumActivity.class).setup().get();
        SubscriptionFragment fragment = openSubscription(activity);

        // The expected text formats the resource with "-" as its argument, matching what the
        // screen shows in this state.
        assertEquals(app.getString(R.string.subscription_signin_buy, "-"), description(fragment));
        GuidedAction signIn = fragment.findActionById(0L);
        assertEquals(app.getString(R.string.subscription_signin_signin), signIn.getTitle().toString());

        // Clicking sign-in switches no fragment; it starts ParseLoginActivity, which is read from
        // the shadow's queue of started intents.
        fragment.onGuidedActionClicked(signIn);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ParseLoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void signedInWithoutAnOrderTheServerFindsNone() throws Exception {
        ParseUser user = new ParseUser();
        user.setUsername("viewer@example.com");
        user.setPassword("secret");
        // signUp runs synchronously against the server and leaves this user current, so the
        // activity opens signed in.
        user.signUp();
        UnlockPremiumActivity activity = Robolectric.buildActivity(UnlockPremiumActivity.class).setup().get();
        SubscriptionFragment fragment = openSubscription(activity);

        // Opening the subscription step starts a background device query; the test waits until the
        // fragment leaves its in-progress state.
        waitFor(() -> !fragment.isInProgress());

        assertEquals(app.getString(R.string.subscription_signin_greeting, "-"), description(fragment));
        assertEquals(app.getString(R.string.subscription_signin_buy_btn), fragment.findActionById(0L).getTitle().toString());
        assertNotNull("log out", fragment.findActionById(100L));
        // Confirms that the answer came from a getDevices_v2 call to the server.
        assertTrue(server.requests().contains("POST /parse/functions/getDevices_v2"));
    }

    @Test
    public void buyingWhereBillingCannotBeBoundSaysBillingIsUnavailable() throws Exception {
        ParseUser user = new ParseUser();
        user.setUsername("buyer@example.com");
        user.setPassword("secret");
        user.signUp();
        UnlockPremiumActivity activity = Robolectric.buildActivity(UnlockPremiumActivity.class).setup().get();
        SubscriptionFragment fragment = openSubscription(activity);
        waitFor(() -> !fragment.isInProgress());

        // The activity's query of active subscriptions found no billing service to bind.
        assertTrue(BillingManager.instance.isPurchaseFlowActive());
        // At this point action 0 is the buy button, whose title the previous test checks.
        fragment.onGuidedActionClicked(fragment.findActionById(0L));

        assertEquals(app.getString(R.string.subscription_billing_unavailable), description(fragment));
        // After the failed buy the action is removed and no subscription purchase is recorded.
        assertEquals(null, fragment.findActionById(0L));
        assertFalse(BillingManager.subsPurchase != null);
    }

    /**
     * Activation opens only once getDevices_v2 finds a valid order, which the licence stand-in never
     * does: the screen is opened here behind that check, as SubscriptionFragment opens it then, for
     * an account with no device yet.
     */
    @Test
    public void activatingUnderANewNameIsRefusedByTheServerAndTheAppStaysUnpaid() throws Exception {
        ParseUser user = new ParseUser();
        user.setUsername("owner@example.com");
        user.setPassword("secret");
        user.signUp();
        UnlockPremiumActivity activity = Robolectric.buildActivity(UnlockPremiumActivity.class).setup().get();
        ActivationFragment activation = new ActivationFragment();
        Bundle args = new Bundle();
        // An empty device list is passed, as for an account with no device yet.
        args.putParcelable("args", new ActivationFragment.Args(new ArrayList<>()));
        activation.setArguments(args);
        ActivityUtils.replaceFragment(activity, activation);
        // Idling runs the replacement transaction, so the activation fragment's views exist before
        // the grid is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The name row is clicked, the name typed and confirmed with the keyboard's Done.
        GuidedActionsStylist.ViewHolder row = (GuidedActionsStylist.ViewHolder)
                activation.getGuidedActionsStylist().getActionsGridView().findViewHolderForAdapterPosition(0);
        // Clicking puts the row into edit mode, so getEditingView returns its text field.
        row.itemView.performClick();
        TextView field = (TextView) row.getEditingView();
        field.setText("Living room");
        // IME_ACTION_DONE commits the typed name to the action, as the keyboard would.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Button action 0 submits the activation; the server's reply arrives off the main thread,
        // hence the wait on isInProgress.
        activation.onGuidedActionClicked(activation.findButtonActionById(0L));
        waitFor(() -> !activation.isInProgress);

        assertTrue(server.requests().contains("POST /parse/functions/addDevice_v2"));
        // The server's error text appears both as a toast and at the end of the guidance
        // description.
        assertEquals("No valid order for this account", ShadowToast.getTextOfLatestToast());
        assertTrue(activation.getGuidanceStylist().getDescriptionView().getText().toString().endsWith("No valid order for this account"));
        // No device object id is stored in settings, so the app stays unpaid.
        assertEquals("", AppSettings.INSTANCE.getDeviceObjectId());
    }
}
