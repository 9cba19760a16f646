// Stand-in for the Zoom Meeting SDK (not served here, see README): results of joining a meeting.
package us.zoom.sdk;

/**
 * Only three codes here; the SDK defines many more.
 */
public class MeetingError {
    public static final int MEETING_ERROR_SUCCESS = 0;
    public static final int MEETING_ERROR_INVALID_ARGUMENTS = 1;
    public static final int MEETING_ERROR_CLIENT_INCOMPATIBLE = 2;
}
