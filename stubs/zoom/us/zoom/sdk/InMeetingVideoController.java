// Stand-in for the Zoom Meeting SDK (not served here, see README): whose video is pinned.
package us.zoom.sdk;

public class InMeetingVideoController {
    private long pinnedUserId;

    /** Pins the user's video, or with pin false unpins it; 0 is no one. */
    public void pinVideo(boolean pin, long userId) {
        pinnedUserId = pin ? userId : 0;
    }

    public long getPinnedUserId() {
        return pinnedUserId;
    }
}
