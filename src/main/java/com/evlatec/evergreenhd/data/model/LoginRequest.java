/*
 * The login call's body, which sends the device id along with the credentials. The fields are
 * final, so a request cannot change once it is built.
 */
package com.evlatec.evergreenhd.data.model;

public class LoginRequest {
    public final String username;
    public final String password;
    public final String androidId;

    public LoginRequest(String username, String password, String androidId) {
        this.username = username;
        this.password = password;
        this.androidId = androidId;
    }
}
