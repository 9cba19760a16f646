/*
 * Test helpers that drive the app as a user would: sign in on the login screen, open the main
 * screen, join a stream, and sign in from outside the app to replace the account's token on the
 * server. Network replies arrive on other threads, so each step that needs one loops the main
 * looper through waitFor until the expected state shows. The helpers build on each other:
 * mainScreen is signIn followed by openMain on the started intent, and join is joinScreen on the
 * first row.
 */
package com.evlatec.evergreenhd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Drives the app's screens as a user and its host do. */
final class Screens {
    private Screens() {
    }

    /** Runs the main looper until done holds, as replies from other threads arrive. */
    static void waitFor(BooleanSupplier done) {
        // The condition is checked after each idle and before the ten-second deadline test, so a
        // condition that has just become true still passes.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs the callbacks already posted to the main looper, including those posted
            // when replies arrive.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // The short sleep gives other threads time to post their replies before the next
                // idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Intent nextStartedActivity() {
        // Robolectric removes the intent it returns, so each call gives the next started activity,
        // or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static LoginActivity signIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUsername)).setText(username);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnSignIn).performClick();
        // Sign-in is over once the progress bar is no longer visible, whether it succeeded or
        // failed.
        waitFor(() -> login.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        return login;
    }

    /** Signs in and opens the main screen that the sign-in starts, with its streams loaded. */
    static MainActivity mainScreen(String username, String password) {
        signIn(username, password);
        return openMain(nextStartedActivity());
    }

    static MainActivity openMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView list = main.findViewById(R.id.rvMeetings);
        // Waits for the streams to load, then measures and lays out the list at 1000 by 1000
        // pixels so that its rows exist as children getChildAt can return.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return main;
    }

    /** Taps the first stream and opens the meeting screen that the join starts. */
    static ActivityController<MyMeetingActivity> joinScreen(MainActivity main) {
        ((RecyclerView) main.findViewById(R.id.rvMeetings)).getChildAt(0).performClick();
        // Builds the meeting screen from the intent the tap started; setup runs it through create,
        // start and resume.
        return Robolectric.buildActivity(MyMeetingActivity.class, nextStartedActivity()).setup();
    }

    static MyMeetingActivity join(MainActivity main) {
        return joinScreen(main).get();
    }

    /** The same account signs in on another device, which replaces its token on the server. */
    static void signInElsewhere(String username, String password) throws Exception {
        // Posts to the same login path the app uses, without a device id, and accepts only status
        // 200.
        HttpURLConnection http = (HttpURLConnection) new URL(BuildConfig.BASE_URL + "auth/login").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            // The JSON is built by concatenation, so the username and password must contain no
            // quotes or backslashes.
            out.write(("{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        if (http.getResponseCode() != 200) {
            fail("sign-in elsewhere refused");
        }
        http.disconnect();
    }
}
