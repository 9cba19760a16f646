// Stand-in for the Zoom Meeting SDK (not served here, see README): results of ZoomSDK.initialize.
package us.zoom.sdk;

/**
 * Only two codes here; the SDK defines more.
 */
public class ZoomError {
    public static final int ZOOM_ERROR_SUCCESS = 0;
    public static final int ZOOM_ERROR_INVALID_ARGUMENTS = 1;
}
