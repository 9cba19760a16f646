// Stand-in for the Zoom Meeting SDK (not served here, see README): the panel of video thumbnails, a plain view.
package com.zipow.videobox.conference.ui.view.render;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout that draws no video thumbnails.
 */
public class ZmThumbnailRenderViewPanel extends FrameLayout {
    public ZmThumbnailRenderViewPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
