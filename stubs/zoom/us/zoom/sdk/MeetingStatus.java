// Stand-in for the Zoom Meeting SDK (not served here, see README).
package us.zoom.sdk;

/**
 * This stub has fewer constants than the SDK's enum.
 */
public enum MeetingStatus {
    MEETING_STATUS_IDLE,
    MEETING_STATUS_CONNECTING,
    MEETING_STATUS_WAITINGFORHOST,
    MEETING_STATUS_INMEETING,
    MEETING_STATUS_RECONNECTING,
    MEETING_STATUS_FAILED
}
