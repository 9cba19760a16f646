// Stand-in for the Zoom Meeting SDK (not served here, see README): the layer of meeting tips, a plain view.
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Adds nothing to FrameLayout here, unlike the SDK's class.
 */
public class ZMTipLayer extends FrameLayout {
    public ZMTipLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
