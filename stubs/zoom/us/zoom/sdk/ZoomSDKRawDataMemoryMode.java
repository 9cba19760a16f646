// Stand-in for the Zoom Meeting SDK (not served here, see README).
package us.zoom.sdk;

/**
 * Only the stack mode here; the SDK also has a heap mode.
 */
public enum ZoomSDKRawDataMemoryMode {
    ZoomSDKRawDataMemoryModeStack
}
