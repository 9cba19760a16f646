/*
 * Maps the sign-in reply, which holds two tokens and one nested user object with its app details;
 * SerializedName ties the fields to JSON keys.
 */
package com.evlatec.evergreenhd.data.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @NonNull
    @Override
    public String toString() {
        return "token: "+ token + " zoomToken: " + zoomToken + " appUser: " +(appUsers != null? appUsers.toString() : "null");
    }

    /**
     * A separate type from model.AppUser; it holds the sign-in fields, including accountStatus.
     */
    public static class AppUser {
        public String id;
        public String username;
        public String name;
        public String rechargeValidity;
        public String accountStatus;

        @SerializedName("appInfo")
        public AppInfo appInfo;

        @NonNull
        @Override
        public String toString() {
            return "name: "+ name + ", " +
                    "appInfo: " +(appInfo != null? appInfo.toString() : "null");
        }
    }
    public static class AppInfo {
        public int id;
        public String appKey;
        public String appSecret;
        @SerializedName("appName") public String appName;

        @NonNull
        @Override
        public String toString() {
            // Prints only appName, so appKey and appSecret do not appear in any toString output.
            return "appName: "+ appName;
        }
    }

    public String token;
    public String zoomToken;

    /**
     * Declared as a single object, so Gson expects one JSON object, not an array, under appUsers.
     */
    @SerializedName("appUsers") public AppUser appUsers;
}
