// Stand-in for the Zoom Meeting SDK (not served here, see README): the participants of the meeting,
// my user among them, and whose video is sending.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class InMeetingService {
    public static final long MY_USER_ID = 1;

    private final List<InMeetingServiceListener> listeners = new ArrayList<>();
    private final Map<Long, InMeetingUserInfo> users = new LinkedHashMap<>();
    private final InMeetingAudioController audioController = new InMeetingAudioController(this);
    private final InMeetingVideoController videoController = new InMeetingVideoController();
    private InMeetingUserInfo myUser;

    public void addListener(InMeetingServiceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(InMeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public InMeetingUserInfo getMyUserInfo() {
        return myUser;
    }

    public InMeetingUserInfo getUserInfoById(long userId) {
        return users.get(userId);
    }

    /** Null outside a meeting. */
    public List<Long> getInMeetingUserList() {
        return myUser == null ? null : new ArrayList<>(users.keySet());
    }

    public boolean isMeetingConnected() {
        return ZoomSDK.getInstance().getMeetingService().getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING;
    }

    public InMeetingAudioController getInMeetingAudioController() {
        return audioController;
    }

    public InMeetingVideoController getInMeetingVideoController() {
        return videoController;
    }

    /**
     * Plays the far side: turns a participant's video on or off, adding the participant if it is
     * new, and reports it.
     */
    public void setUserVideo(long userId, boolean sending) {
        // A participant added here joins without onMeetingUserJoin, which the SDK reports; only
        // the video change is reported.
        InMeetingUserInfo user = users.computeIfAbsent(userId, InMeetingUserInfo::new);
        user.getVideoStatus().sending = sending;
        reportVideo(user);
    }

    /** My user joins; the video of the participants already there is reported. */
    void enter() {
        // My user always gets id 1 here, where the SDK assigns user ids per meeting.
        myUser = new InMeetingUserInfo(MY_USER_ID);
        users.put(MY_USER_ID, myUser);
        for (InMeetingUserInfo user : new ArrayList<>(users.values())) {
            reportVideo(user);
        }
    }

    void leave() {
        myUser = null;
        users.clear();
        audioController.disconnectAudio();
        videoController.pinVideo(false, 0);
        ZoomSDK.getInstance().getZoomUIService().videoWallShown = false;
    }

    private void reportVideo(InMeetingUserInfo user) {
        InMeetingServiceListener.VideoStatus status = user.getVideoStatus().isSending()
                ? InMeetingServiceListener.VideoStatus.Video_ON : InMeetingServiceListener.VideoStatus.Video_OFF;
        report(listener -> listener.onUserVideoStatusChanged(user.getUserId(), status));
    }

    void reportAudioType() {
        report(listener -> listener.onUserAudioTypeChanged(MY_USER_ID));
    }

    void reportSilentMode(boolean silent) {
        report(listener -> listener.onSilentModeChanged(silent));
    }

    private void report(Consumer<InMeetingServiceListener> callback) {
        new ArrayList<>(listeners).forEach(callback);
    }
}
