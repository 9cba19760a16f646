// Stand-in for the Zoom Meeting SDK (not served here, see README): parts of the meeting UI to leave out.
package us.zoom.sdk;

/**
 * The SDK's options have many more fields.
 */
public class JoinMeetingOptions {
    public boolean no_driving_mode;
    public boolean no_webinar_register_dialog;
    public boolean no_titlebar;
    public boolean no_bottom_toolbar;
    public boolean no_invite;
    public boolean no_meeting_error_message;
}
