// Stand-in for the Zoom Meeting SDK (not served here, see README): the meeting UI's settings, the
// activity class that shows a meeting, and whether the video wall is shown.
package us.zoom.sdk;

import java.util.HashMap;
import java.util.Map;

public class ZoomUIService {
    private final Map<String, Boolean> settings = new HashMap<>();
    private Class<?> newMeetingUI = NewMeetingActivity.class;
    boolean videoWallShown;

    public void disablePIPMode(boolean disable) {
        settings.put("disablePIPMode", disable);
    }

    public void enableHideSelfView(boolean enable) {
        settings.put("enableHideSelfView", enable);
    }

    public void enableMinimizeMeeting(boolean enable) {
        settings.put("enableMinimizeMeeting", enable);
    }

    public Boolean getSetting(String name) {
        return settings.get(name);
    }

    public void setNewMeetingUI(Class<?> activityClass) {
        newMeetingUI = activityClass;
    }

    Class<?> getNewMeetingUI() {
        return newMeetingUI;
    }

    /**
     * Only sets a flag here; the SDK switches the meeting view to the video wall.
     */
    public void switchToVideoWall() {
        videoWallShown = true;
    }

    public boolean isVideoWallShown() {
        return videoWallShown;
    }
}
