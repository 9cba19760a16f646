/*
 * A plain data holder for a user's profile and subscription fields, with a toString that prints
 * every field after its label.
 */
package com.evlatec.evergreenhd.data.model;

import androidx.annotation.NonNull;

public class AppUser {
    public String id;
    public String username;
    public String name;
    public String email;
    public String contactNumber;
    public String rechargeValidity;
    /**
     * Because this field is a long, it reads as 0 rather than null when never set.
     */
    public long subscriptionExpiryEpochSeconds;

    @NonNull
    @Override
    public String toString() {
        return "id: "+ id +
               "username: "+ username +
               "name: "+ name +
               "email: "+ email +
               "contactNumber: "+ contactNumber +
               "rechargeValidity: "+ rechargeValidity +
               "subscriptionExpiryEpochSeconds: "+ subscriptionExpiryEpochSeconds;
    }
}
