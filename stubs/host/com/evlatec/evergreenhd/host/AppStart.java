// The start (see README): launches the app in its host, Robolectric, the way a device starts it,
// with one account and two streams on the server stand-in, and prints what the screen shows.
package com.evlatec.evergreenhd.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlatec.evergreenhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.OffsetDateTime;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StreamServer server = Host.start();
        server.addAccount("viewer", "viewer", "Viewer", context.getString(R.string.this_app_name),
                OffsetDateTime.now().plusDays(30).toString(), "PAID");
        server.addStream("viewer", "Morning stream", "81234567890", "1234");
        server.addStream("viewer", "Evening stream", "89876543210", "5678");

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Unlike a device, where the system starts the launcher activity in a new process,
        // Robolectric builds it on this thread, and setup() takes it through create, start and
        // resume before returning.
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(screen.getClass().getSimpleName() + " shows:");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null)) {
            TextView text = (TextView) view;
            String hint = text.getHint() == null ? "" : " (" + text.getHint() + ")";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText() + hint);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
