/*
 * Runs ParseLoginActivity against a local ParseServer holding a real account. setUp starts the
 * server, initializes Parse against it, signs a user up and logs out, so every test starts signed
 * out with a known account. tearDown clears Parse's static state reflectively and stops the
 * server. signIn fills the form, clicks login and pumps the main looper until the activity
 * finishes or shows a message. The tests then check whether the activity is finishing, its result
 * and the current user.
 */
package com.parse.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.parse.Parse;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import parseserver.ParseServer;

/** Sign-in as SubscriptionFragment starts it (ParseLoginActivity with ParseLoginConfig's bundle). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignInTest {
    private ParseServer server;

    @Before
    public void setUp() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Gives the app's own package a fixed versionName, so code that reads it through the
        // package manager gets a non-null value.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "test";
        server = ParseServer.start(ParseServer.defaultDataDir());
        Parse.initialize(new Parse.Configuration.Builder(app).applicationId("test-app-id")
                .clientKey("test-client-key").server(server.serverUrl()).build());
        ParseUser user = new ParseUser();
        user.setUsername("viewer@example.com");
        user.setPassword("secret");
        user.signUp();
        // signUp leaves the new user current, so logging out is needed for the login screen to
        // start with no user.
        ParseUser.logOut();
    }

    @After
    public void tearDown() throws Exception {
        // Parse keeps its setup in static fields; clearing the eventually queue and invoking
        // destroy lets the next setUp initialize Parse again.
        java.lang.reflect.Field queue = Parse.class.getDeclaredField("eventuallyQueue");
        queue.setAccessible(true);
        queue.set(null, null);
        java.lang.reflect.Method destroy = Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
        server.stop();
    }

    private ParseLoginActivity signIn(String username, String password) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParseLoginActivity.class)
                .putExtras(new ParseLoginConfig().toBundle());
        // setup() runs the activity to resumed, so its fields and button are ready to use.
        ActivityController<ParseLoginActivity> controller = Robolectric.buildActivity(ParseLoginActivity.class, intent).setup();
        ParseLoginActivity activity = controller.get();
        activity.usernameField.setText(username);
        activity.passwordField.setText(password);
        activity.loginButton.performClick();
        long end = System.currentTimeMillis() + 10_000;
        // Either outcome ends the wait: success finishes the activity, and failure writes to
        // messageView. The 10 s limit fails the test if neither happens.
        while (!activity.isFinishing() && activity.messageView.getText().length() == 0) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void signsInAgainstTheServer() throws Exception {
        // " . " spacing is corrected as ParseUI does before the name is sent.
        ParseLoginActivity activity = signIn(" viewer@example. com ", "secret");

        // Success shows as a finishing activity with RESULT_OK for its caller.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertNotNull(ParseUser.getCurrentUser());
        // The name stored for the current user has no spaces, so the corrected form is the one
        // that was sent.
        assertEquals("viewer@example.com", ParseUser.getCurrentUser().getUsername());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        ParseLoginActivity activity = signIn("viewer@example.com", "wrong");

        // A refused login keeps the activity open, leaves no current user and shows the server's
        // error text.
        assertFalse(activity.isFinishing());
        assertNull(ParseUser.getCurrentUser());
        assertEquals("Invalid username/password.", activity.messageView.getText().toString());
    }
}
