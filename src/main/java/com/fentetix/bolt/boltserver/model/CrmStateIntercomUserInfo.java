/*
 * Holds two strings read from userId and email. The id is a String here, unlike the Integer user
 * ids in other model classes such as LeaderboardProfile.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user as the CRM (Intercom) knows it.
 */
public class CrmStateIntercomUserInfo {
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("email")
    private String email = null;

    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }
}
