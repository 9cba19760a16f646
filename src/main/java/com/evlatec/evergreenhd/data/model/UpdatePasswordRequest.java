/*
 * The password-change body holds only the new password, fixed once built.
 */
package com.evlatec.evergreenhd.data.model;

public class UpdatePasswordRequest {
    public final String newPassword;

    public UpdatePasswordRequest(String newPassword) {
        this.newPassword = newPassword;
    }
}
