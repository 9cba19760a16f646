/*
 * Robolectric tests of the main screen after a real sign-in against the local stream server. They
 * cover the welcome and subscription lines, the stream list, error toasts, joining a meeting
 * through the Zoom SDK, the password dialog, and the logout that follows a rejected token.
 * Screens.mainScreen signs in and opens the started main screen with its list loaded and laid out,
 * so that rows exist to tap. The account object kept in ann mirrors the password the server holds,
 * which lets the password test read server state directly.
 */
package com.evlatec.evergreenhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlatec.evergreenhd.data.SessionManager;
import com.evlatec.evergreenhd.host.Host;
import com.evlatec.evergreenhd.host.StreamServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.OffsetDateTime;

import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingError;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private StreamServer server;
    private StreamServer.Account ann;

    @Before
    public void setUp() throws Exception {
        server = Host.start();
        // The expiry is ten days and one hour ahead, so the whole-day count shown stays 10 even as
        // a little time passes during the test.
        ann = server.addAccount("ann", "secret", "Ann", "EvergreenHD",
                OffsetDateTime.now().plusDays(10).plusHours(1).toString(), "PAID");
        // An empty expiry with FREE status is the free-user case.
        server.addAccount("fay", "free", "Fay", "EvergreenHD", "", "FREE");
        // Two streams belong to the paid account and one to the free account, so the paid
        // account's list must hold exactly two rows, in the order they were added.
        server.addStream("ann", "Morning stream", "81234567890", "1234");
        server.addStream("ann", "Evening stream", "89876543210", "5678");
        server.addStream("fay", "Open stream", "80000000001", "0001");
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void welcomeAndSubscriptionFollowTheAccount() {
        MainActivity paid = Screens.mainScreen("ann", "secret");
        // The welcome line shows the account's app field, not its display name.
        assertEquals("Welcome, EvergreenHD", text(paid.getWindow().getDecorView(), R.id.tvWelcome));
        assertEquals("Subscription expires in 10 days", text(paid.getWindow().getDecorView(), R.id.tvExpiryInfo));

        MainActivity free = Screens.mainScreen("fay", "free");
        // A FREE account gets a fixed line instead of a day count.
        assertEquals("Your a free user", text(free.getWindow().getDecorView(), R.id.tvExpiryInfo));
    }

    @Test
    public void theAccountsStreamsAreListed() {
        RecyclerView list = Screens.mainScreen("ann", "secret").findViewById(R.id.rvMeetings);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Morning stream", text(list.getChildAt(0), R.id.tvMeetingTitle));
        assertEquals("Evening stream", text(list.getChildAt(1), R.id.tvMeetingTitle));
    }

    @Test
    public void aFailureShowsAToast() {
        Screens.signIn("ann", "secret");
        // The main intent is taken before the server stops, so the screen opens with a valid
        // session but its first request fails, and that failure must appear as a toast carrying
        // the connection error.
        Intent main = Screens.nextStartedActivity();
        server.stop();
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: Failed to connect"));
    }

    @Test
    public void tappingAStreamJoinsItsMeeting() {
        MainActivity main = Screens.mainScreen("ann", "secret");
        SessionManager session = new SessionManager(app);
        // Opening the main screen initializes the Zoom SDK with the Zoom token saved at sign-in;
        // after loading, the content shows and the progress layout is hidden.
        assertEquals(session.getZoomJwt(), ZoomSDK.getInstance().getInitParams().jwtToken);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tabcontent).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linProgress).getVisibility());

        ((RecyclerView) main.findViewById(R.id.rvMeetings)).getChildAt(1).performClick();

        // Tapping the second row must join that row's meeting number with that row's passcode.
        JoinMeetingParams joined = ZoomSDK.getInstance().getMeetingService().getJoinMeetingParams();
        assertEquals("89876543210", joined.meetingNo);
        assertEquals("5678", joined.password);
        // The display name is a fixed prefix, then the saved expiry, then a fixed suffix.
        assertEquals("EvergreenHD_Android@1_" + session.getUserExp() + "_长青高清", joined.displayName);
        assertEquals(MyMeetingActivity.class.getName(), Screens.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecreatedScreenShowsItsContent() {
        Screens.signIn("ann", "secret");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Initialization is waited for before the recreate, so the new instance must show its
        // content even though the SDK was set up by the earlier one.
        Screens.waitFor(() -> ZoomSDK.getInstance().isInitialized());

        MainActivity again = screen.recreate().get();

        assertEquals(View.VISIBLE, again.findViewById(R.id.tabcontent).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.linProgress).getVisibility());
    }

    @Test
    public void withoutAZoomTokenNoMeetingIsJoined() {
        Screens.signIn("ann", "secret");
        SessionManager session = new SessionManager(app);
        // Saves the session again with a null Zoom token and everything else kept, so a tap on a
        // row must neither join a meeting nor start another screen.
        session.saveLogin(session.getJwt(), null, "1", session.getUserExp(), "PAID", "device");
        MainActivity main = Screens.openMain(Screens.nextStartedActivity());

        ((RecyclerView) main.findViewById(R.id.rvMeetings)).getChildAt(0).performClick();

        assertEquals(View.VISIBLE, main.findViewById(R.id.tabcontent).getVisibility());
        assertNull(ZoomSDK.getInstance().getMeetingService().getJoinMeetingParams());
        assertNull(Screens.nextStartedActivity());
    }

    @Test
    public void waitingForTheHostShowsAMessage() {
        Screens.mainScreen("ann", "secret");

        // Reports the waiting-for-host status straight from the SDK's meeting service, as the SDK
        // does during a join.
        ZoomSDK.getInstance().getMeetingService().reportMeetingStatus(
                MeetingStatus.MEETING_STATUS_WAITINGFORHOST, MeetingError.MEETING_ERROR_SUCCESS);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Message", shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.stream_will_begin_shortly), shadowOf(dialog).getMessage().toString());
    }

    /**
     * Opens the password dialog, fills the new password and its confirmation (the first and second
     * children), presses OK and returns the resulting toast; clearing toasts first means the wait
     * only sees this attempt's toast.
     */
    private static String changePassword(MainActivity main, String password, String confirmation) {
        ShadowToast.reset();
        main.findViewById(R.id.imageViewChangePass).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup fields = (ViewGroup) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText(password);
        ((EditText) fields.getChildAt(1)).setText(confirmation);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changingThePassword() throws Exception {
        MainActivity main = Screens.mainScreen("ann", "secret");

        // Empty fields and a mismatch are refused on the device and leave the server's password
        // unchanged; a matching pair changes it.
        assertEquals("Please fill out both fields", changePassword(main, "", ""));
        assertEquals("Passwords do not match", changePassword(main, "new-one", "new-two"));
        assertEquals("secret", ann.password);
        assertEquals("Password updated successfully.", changePassword(main, "new-one", "new-one"));
        assertEquals("new-one", ann.password);

        // Once a sign-in elsewhere replaces the token, the server refuses the update and the toast
        // carries the HTTP reason phrase.
        Screens.signInElsewhere("ann", "new-one");
        assertEquals("Failed to update password: Forbidden", changePassword(main, "third", "third"));
        assertEquals("new-one", ann.password);
    }

    @Test
    public void anUnknownOrReplacedTokenLogsOut() throws Exception {
        SessionManager session = new SessionManager(app);
        // A token the server never issued, with an empty expiry and FREE status.
        session.saveLogin("unknown-token", "zoom", "1", "", "FREE", "device");

        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        Intent login = Screens.nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("Session expired", login.getStringExtra("logout_reason"));
        // The login screen starts in a new, cleared task, so no earlier screen is left behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertNull(session.getJwt());

        // Second case: a valid sign-in, after which the same account signs in elsewhere before the
        // main screen opens, so the saved token has been replaced.
        Screens.signIn("ann", "secret");
        Intent main = Screens.nextStartedActivity();
        Screens.signInElsewhere("ann", "secret");
        ShadowToast.reset();
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // A replaced token gives a different toast and logout reason than an unknown token does,
        // and it also clears the session.
        assertEquals("Unexpected response", ShadowToast.getTextOfLatestToast());
        assertEquals("Another device logged in", Screens.nextStartedActivity().getStringExtra("logout_reason"));
        assertNull(session.getJwt());
    }
}
