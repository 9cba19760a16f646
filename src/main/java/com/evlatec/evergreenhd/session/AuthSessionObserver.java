/*
 * Holds one process-wide listener that is told when the session turns invalid; callers set or
 * clear it, and notifySessionInvalid forwards to whichever listener is set at that moment.
 */
package com.evlatec.evergreenhd.session;

/**
 * 세션 유효성 전역 감지기
 */
public class AuthSessionObserver {

    private static AuthSessionObserver instance;
    private SessionListener listener;

    private AuthSessionObserver() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AuthSessionObserver getInstance() {
        if (instance == null) {
            instance = new AuthSessionObserver();
        }
        return instance;
    }

    public interface SessionListener {
        void onSessionInvalid();
    }

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public void notifySessionInvalid() {
        // A local copy makes the listener that is called the same one that passed the null check.
        SessionListener listener = this.listener;
        if (listener != null) {
            listener.onSessionInvalid();
        }
    }
}
