// Stand-in for the Zoom Meeting SDK (not served here, see README): keeps the meeting settings it is told.
package us.zoom.sdk;

import java.util.HashMap;
import java.util.Map;

public class MeetingSettingsHelper {
    private final Map<String, Object> settings = new HashMap<>();

    public Object getSetting(String name) {
        return settings.get(name);
    }

    /**
     * Each setter here only records its value under its own name; unlike in the SDK, none changes
     * how a meeting behaves.
     */
    public void enable720p(boolean enable) {
        settings.put("enable720p", enable);
    }

    public void enableShowMyMeetingElapseTime(boolean enable) {
        settings.put("enableShowMyMeetingElapseTime", enable);
    }

    public void setNoUserJoinOrLeaveTipEnabled(boolean enable) {
        settings.put("setNoUserJoinOrLeaveTipEnabled", enable);
    }

    public void setHideNoVideoUsersEnabled(boolean enable) {
        settings.put("setHideNoVideoUsersEnabled", enable);
    }

    public void setSwitchVideoLayoutUserCountThreshold(int count) {
        settings.put("setSwitchVideoLayoutUserCountThreshold", count);
    }

    public void setMuteMyMicrophoneWhenJoinMeeting(boolean mute) {
        settings.put("setMuteMyMicrophoneWhenJoinMeeting", mute);
    }

    public void setVideoAspectRatio(VideoAspectRatioType type) {
        settings.put("setVideoAspectRatio", type);
    }

    public void disableShowVideoPreviewWhenJoinMeeting(boolean disable) {
        settings.put("disableShowVideoPreviewWhenJoinMeeting", disable);
    }

    public void enableForceAutoStartMyVideoWhenJoinMeeting(boolean enable) {
        settings.put("enableForceAutoStartMyVideoWhenJoinMeeting", enable);
    }

    public void disableCopyMeetingUrl(boolean disable) {
        settings.put("disableCopyMeetingUrl", disable);
    }

    public void disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(boolean disable) {
        settings.put("disableAutoShowSelectJoinAudioDlgWhenJoinMeeting", disable);
    }

    public void disableChatUI(boolean disable) {
        settings.put("disableChatUI", disable);
    }

    public void setAlwaysShowMeetingToolbarEnabled(boolean enable) {
        settings.put("setAlwaysShowMeetingToolbarEnabled", enable);
    }

    public void setTurnOffMyVideoWhenJoinMeeting(boolean turnOff) {
        settings.put("setTurnOffMyVideoWhenJoinMeeting", turnOff);
    }
}
