/*
 * Shared constants for the meeting SDK domain, dialog labels and the separator placed inside a
 * meeting display name.
 */
package com.evlatec.evergreenhd;

public interface Constants {

    ////////WEB DOMAIN/////////
    String WEB_DOMAIN = "zoom.us";

    ///////USER LABELS//////////
    String T_MESSAGE_LABEL = "Message";
    String T_WARNING_LABEL = "Warning!";

    ////////USER IDENTIFICATION LABELS/////////
    String T_DEVICE_ID = "uuid";
    String USERNAME_DELIMETER = "_";

}
