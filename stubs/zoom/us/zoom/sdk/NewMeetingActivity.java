// Stand-in for the Zoom Meeting SDK (not served here, see README): the base of a custom meeting
// screen. It shows getLayout(), or getLayoutForTablet() on a large screen, and tells the
// MeetingService when it is up and when it is gone. FragmentActivity calls onResumeFragments().
package us.zoom.sdk;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class NewMeetingActivity extends FragmentActivity {
    protected abstract int getLayout();

    protected abstract int getLayoutForTablet();

    protected boolean isSensorOrientationEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isSensorOrientationEnabled()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        setContentView(size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? getLayoutForTablet() : getLayout());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ZoomSDK.getInstance().getMeetingService().onMeetingScreenShown(this);
    }

    @Override
    protected void onDestroy() {
        ZoomSDK.getInstance().getMeetingService().onMeetingScreenClosed(this);
        super.onDestroy();
    }
}
