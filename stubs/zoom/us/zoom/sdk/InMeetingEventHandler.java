// Stand-in for the Zoom Meeting SDK (not served here, see README): a type the app only receives.
package us.zoom.sdk;

/**
 * No methods here, unlike the SDK's handler.
 */
public interface InMeetingEventHandler {
}
