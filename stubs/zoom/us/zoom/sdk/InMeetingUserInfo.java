// Stand-in for the Zoom Meeting SDK (not served here, see README): one participant.
package us.zoom.sdk;

/**
 * Only id and video status here, unlike the SDK's fuller participant info.
 */
public class InMeetingUserInfo {
    private final long userId;
    private final VideoStatus videoStatus = new VideoStatus();

    InMeetingUserInfo(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public VideoStatus getVideoStatus() {
        return videoStatus;
    }

    public static class VideoStatus {
        boolean sending;

        public boolean isSending() {
            return sending;
        }
    }
}
