/*
 * Holds one stream from the server's events list. The fields have no setters, so only
 * deserialization fills them, and any field missing from the reply stays null.
 */
package com.evlatec.evergreenhd.data.model;

import androidx.annotation.NonNull;

/**
 * A stream of the signed-in user: the Zoom meeting it is held in and that meeting's passcode.
 */
public class Event {
    private String title;
    private String meetingId;
    private String meetingPassword;

    public String getTitle() {
        return title;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getMeetingPassword() {
        return meetingPassword;
    }

    @NonNull
    @Override
    public String toString() {
        // The passcode stays out of the log.
        return "title: " + title + ", meetingId: " + meetingId;
    }
}
