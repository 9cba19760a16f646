// Stand-in for the Zoom Meeting SDK (not served here, see README): joins and leaves the meeting,
// opens the meeting screen that ZoomUIService names, and reports the status to its listeners.
package us.zoom.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class MeetingService {
    private final List<MeetingServiceListener> listeners = new ArrayList<>();
    private MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;
    private JoinMeetingParams joinParams;
    private Activity meetingScreen;

    public void addListener(MeetingServiceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public MeetingStatus getMeetingStatus() {
        return status;
    }

    /** The params of the last meeting joined. */
    public JoinMeetingParams getJoinMeetingParams() {
        return joinParams;
    }

    /**
     * Unlike the SDK, which connects to Zoom, no server is contacted here and options are ignored,
     * so any non-empty meeting number succeeds.
     */
    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        if (params.meetingNo == null || params.meetingNo.isEmpty()) {
            return MeetingError.MEETING_ERROR_INVALID_ARGUMENTS;
        }
        joinParams = params;
        reportMeetingStatus(MeetingStatus.MEETING_STATUS_CONNECTING, MeetingError.MEETING_ERROR_SUCCESS);
        Class<?> screen = ZoomSDK.getInstance().getZoomUIService().getNewMeetingUI();
        context.startActivity(new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return MeetingError.MEETING_ERROR_SUCCESS;
    }

    /** Called by NewMeetingActivity once its screen is up: a meeting being joined is entered. */
    void onMeetingScreenShown(Activity screen) {
        meetingScreen = screen;
        if (status == MeetingStatus.MEETING_STATUS_CONNECTING) {
            ZoomSDK.getInstance().getInMeetingService().enter();
            reportMeetingStatus(MeetingStatus.MEETING_STATUS_INMEETING, MeetingError.MEETING_ERROR_SUCCESS);
        }
    }

    void onMeetingScreenClosed(Activity screen) {
        if (meetingScreen == screen) {
            meetingScreen = null;
        }
    }

    /**
     * endMeeting is ignored here, whereas in the SDK a host passing true ends the meeting for
     * everyone.
     */
    public void leaveCurrentMeeting(boolean endMeeting) {
        ZoomSDK.getInstance().getInMeetingService().leave();
        reportMeetingStatus(MeetingStatus.MEETING_STATUS_IDLE, MeetingError.MEETING_ERROR_SUCCESS);
        if (meetingScreen != null) {
            meetingScreen.finish();
        }
    }

    /**
     * Plays the far side: sets the meeting's status and reports it. Going in or out of the
     * connected state is also reported to the in-meeting listeners as a change of silent mode.
     */
    public void reportMeetingStatus(MeetingStatus newStatus, int errorCode) {
        boolean wasConnected = status == MeetingStatus.MEETING_STATUS_INMEETING;
        status = newStatus;
        boolean connected = status == MeetingStatus.MEETING_STATUS_INMEETING;
        if (wasConnected != connected) {
            ZoomSDK.getInstance().getInMeetingService().reportSilentMode(!connected);
        }
        for (MeetingServiceListener listener : new ArrayList<>(listeners)) {
            listener.onMeetingStatusChanged(newStatus, errorCode, 0);
        }
    }
}
