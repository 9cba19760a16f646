/*
 * Keeps the signed-in user's tokens and account fields in an encrypted SharedPreferences file.
 * Keys are encrypted with AES-256-SIV and values with AES-256-GCM, under a master key held in the
 * Android keystore. saveLogin writes all six fields in one edit, the getters read them back with
 * null for anything never saved, and clear wipes the whole file. Every instance opens the same
 * file, so instances built by different repositories see the same data.
 */
package com.evlatec.evergreenhd.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

public class SessionManager {
    private static final String PREFS_NAME = "auth_prefs_secure";
    private static final String K_JWT = "jwtToken";
    private static final String K_ZOOM_JWT = "zoomJwtToken";
    private static final String K_USER_ID = "userId";
    private static final String K_USER_EXP = "userExp";
    private static final String K_ACCOUNT_STATUS = "accountStatus";
    private static final String K_DEVICE_ID = "deviceId";

    private final SharedPreferences prefs;

    public SessionManager(Context ctx) {
        prefs = encryptedPrefs(ctx, PREFS_NAME);
    }

    /** Opens the named prefs file with the encryption above; the sign-in screen uses it too. */
    public static SharedPreferences encryptedPrefs(Context ctx, String name) {
        try {
            // getOrCreate reuses the same keystore alias on later calls, so a file written earlier
            // can still be decrypted.
            return EncryptedSharedPreferences.create(
                    name,
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    ctx,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (Exception e) {
            // Rethrown unchecked, so a storage failure shows up when the file is opened (for this
            // class, when the object is built), not on a later read.
            throw new RuntimeException("Failed to init secure storage", e);
        }
    }

    /**
     * Any argument may be null; putString with null removes that key, so the matching getter then
     * returns null. apply updates memory at once and writes to disk in the background, so a getter
     * called right after already sees the new values.
     */
    public void saveLogin(String jwt, String zoomJwt, String userId,
                          String userExp, String accountStatus, String deviceId) {
        prefs.edit()
                .putString(K_JWT, jwt)
                .putString(K_ZOOM_JWT, zoomJwt)
                .putString(K_USER_ID, userId)
                .putString(K_USER_EXP, userExp)
                .putString(K_ACCOUNT_STATUS, accountStatus)
                .putString(K_DEVICE_ID, deviceId)
                .apply();
    }

    public String getJwt() {
        return prefs.getString(K_JWT, null);
    }

    public String getZoomJwt() {
        return prefs.getString(K_ZOOM_JWT, null);
    }

    public String getUserId() {
        return prefs.getString(K_USER_ID, null);
    }

    /**
     * Returns whatever was saved as userExp; AuthRepository stores the user's rechargeValidity in
     * this slot.
     */
    public String getUserExp() {
        return prefs.getString(K_USER_EXP, null);
    }

    public String getAccountStatus() {
        return prefs.getString(K_ACCOUNT_STATUS, null);
    }

    public String getDeviceId() {
        return prefs.getString(K_DEVICE_ID, null);
    }

    /**
     * Removes every key, deviceId included, not only the tokens.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
