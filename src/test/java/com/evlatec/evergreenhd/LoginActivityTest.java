/*
 * Robolectric tests of the sign-in screen, run against a local stream server started for each
 * test. They check that a good sign-in saves an encrypted session and opens the main screen, and
 * that bad or foreign accounts are refused while the screen stays usable. They also cover the
 * display of network errors and logout reasons, and how an update result decides whether the
 * screen closes. Each test signs in through Screens, then reads the screen's views, the next
 * started activity and a new SessionManager built on the application context.
 */
package com.evlatec.evergreenhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.evlatec.evergreenhd.data.SessionManager;
import com.evlatec.evergreenhd.host.Host;
import com.evlatec.evergreenhd.host.StreamServer;
import com.evlatec.evergreenhd.util.DeviceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private StreamServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.start();
        // The three accounts differ only in their app field: the app's own name in upper case
        // (which the first test accepts), another app's name, and none; the last two must be
        // refused.
        server.addAccount("ann", "secret", "Ann", "EVERGREENHD", "2030-01-01T00:00:00Z", "PAID");
        server.addAccount("bob", "pw", "Bob", "Another App", "2030-01-01T00:00:00Z", "PAID");
        server.addAccount("cy", "pw", "Cy", null, "2030-01-01T00:00:00Z", "PAID");
    }

    private static String message(Activity login) {
        return ((TextView) login.findViewById(R.id.tvMessage)).getText().toString();
    }

    @Test
    public void signInSavesTheSessionAndOpensTheMainScreen() throws Exception {
        // Seeds a plain-text password under the old key first, so the end of the test can check
        // that sign-in removed it.
        SharedPreferences prefs = app.getSharedPreferences("login_prefs", Context.MODE_PRIVATE);
        prefs.edit().putString("last_password", "secret").commit();
        LoginActivity login = Screens.signIn("ann", "secret");

        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), Screens.nextStartedActivity().getComponent().getClassName());
        SessionManager session = new SessionManager(app);
        assertNotNull(session.getZoomJwt());
        assertEquals("1", session.getUserId());
        assertEquals("2030-01-01T00:00:00Z", session.getUserExp());
        assertEquals("PAID", session.getAccountStatus());
        // The saved device id must equal the stable id that DeviceUtil reports.
        assertEquals(DeviceUtil.getStableDeviceId(), session.getDeviceId());
        // The session and the sign-in are kept encrypted: neither key names nor values are stored in
        // clear, and a password an earlier version stored in clear is gone.
        String stored = app.getSharedPreferences("auth_prefs_secure", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(stored.contains(session.getJwt()));
        assertFalse(stored.contains("accountStatus"));
        // getAll().toString() flattens every entry into one string, so one contains check covers
        // all keys and values; passing that string as the message shows what was left if the check
        // fails.
        String remembered = prefs.getAll().toString();
        assertFalse(remembered, remembered.contains("secret") || remembered.contains("last_"));
    }

    @Test
    public void theNextStartShowsTheRememberedCredentials() {
        // After one good sign-in, a second login screen must come back with both fields filled
        // from the remembered credentials, even though the first test shows they are not kept in
        // clear.
        Screens.signIn("ann", "secret");

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("ann", ((TextView) again.findViewById(R.id.etUsername)).getText().toString());
        assertEquals("secret", ((TextView) again.findViewById(R.id.etPassword)).getText().toString());
    }

    @Test
    public void wrongCredentialsAndAnotherAppsOrNoAppsAccountAreRefused() {
        // A wrong password, an account for another app and an account with no app must all give
        // the same message, with the button enabled, the progress bar gone, the screen open and no
        // token saved.
        for (String[] credentials : new String[][] {{"ann", "wrong"}, {"bob", "pw"}, {"cy", "pw"}}) {
            LoginActivity login = Screens.signIn(credentials[0], credentials[1]);

            assertEquals("Login failed", message(login));
            assertTrue(login.findViewById(R.id.btnSignIn).isEnabled());
            assertEquals(View.GONE, login.findViewById(R.id.progressBar).getVisibility());
            assertFalse(login.isFinishing());
            assertNull(new SessionManager(app).getJwt());
        }
    }

    @Test
    public void aNetworkFailureShowsItsMessage() {
        // With the server stopped the call fails at connect time; the screen must show that error
        // text and enable the button again.
        server.stop();

        LoginActivity login = Screens.signIn("ann", "secret");

        assertTrue(message(login), message(login).startsWith("Failed to connect"));
        assertTrue(login.findViewById(R.id.btnSignIn).isEnabled());
    }

    @Test
    public void aLogoutReasonIsShown() {
        // The logout reason arrives as an intent extra and is shown unchanged in the message view.
        Intent intent = new Intent(app, LoginActivity.class).putExtra("logout_reason", "Session expired");

        assertEquals("Session expired", message(Robolectric.buildActivity(LoginActivity.class, intent).setup().get()));
    }

    @Test
    public void aCancelledUpdateClosesTheScreen() {
        LoginActivity updated = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Request code 101 carries the update result: RESULT_OK keeps the screen open, while
        // RESULT_CANCELED finishes it.
        shadowOf(updated).callOnActivityResult(101, Activity.RESULT_OK, null);
        assertFalse(updated.isFinishing());

        LoginActivity cancelled = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(cancelled).callOnActivityResult(101, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
    }
}
