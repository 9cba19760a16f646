// Stand-in for the Zoom Meeting SDK (not served here, see README): the meeting to join, and as whom.
package us.zoom.sdk;

/**
 * The SDK's params have more fields.
 */
public class JoinMeetingParams {
    public String meetingNo;
    public String password;
    public String displayName;
}
