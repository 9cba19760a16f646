// Stand-in for the Zoom Meeting SDK (not served here, see README). There is no Zoom engine behind it:
// it keeps the meeting's state in memory and reports it to the app's listeners.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ZoomSDK {
    private static ZoomSDK instance;

    private final MeetingService meetingService = new MeetingService();
    private final InMeetingService inMeetingService = new InMeetingService();
    private final ZoomUIService zoomUIService = new ZoomUIService();
    private final MeetingSettingsHelper meetingSettingsHelper = new MeetingSettingsHelper();
    private ZoomSDKInitParams initParams;
    private boolean initialized;

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) {
            instance = new ZoomSDK();
        }
        return instance;
    }

    public String getVersion(Context context) {
        // Returns a fixed string, whereas the SDK returns its version.
        return "stand-in";
    }

    /**
     * Reports to the listener on the main thread: success when a JWT is given, else an error.
     */
    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        initParams = params;
        // Any non-empty JWT succeeds here; the SDK verifies the token, and an invalid one fails.
        boolean hasJwt = params.jwtToken != null && !params.jwtToken.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized |= hasJwt;
            listener.onZoomSDKInitializeResult(
                    hasJwt ? ZoomError.ZOOM_ERROR_SUCCESS : ZoomError.ZOOM_ERROR_INVALID_ARGUMENTS, 0);
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The params of the last initialize call. */
    public ZoomSDKInitParams getInitParams() {
        return initParams;
    }

    public MeetingService getMeetingService() {
        return meetingService;
    }

    public InMeetingService getInMeetingService() {
        return inMeetingService;
    }

    public ZoomUIService getZoomUIService() {
        return zoomUIService;
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        return meetingSettingsHelper;
    }
}
