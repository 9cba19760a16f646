/*
 * Supplies the Zoom JWT by delegating to a SessionManager built from the given context.
 */
package com.evlatec.evergreenhd.zoom;

import android.content.Context;

import com.evlatec.evergreenhd.data.SessionManager;

public class ZoomTokenProvider {

    private final SessionManager session;

    public ZoomTokenProvider(Context context) {
        session = new SessionManager(context);
    }

    public String getZoomJwt() {
        return session.getZoomJwt();
    }
}
