/*
 * Pairs the User and UserState objects that Gson decodes from one reply, so both arrive together.
 * Either may be null when its key is missing.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of POST v2/deposit: the user and the new user state.
 */
public class DepositResult {
    @SerializedName("user")
    private User user = null;
    @SerializedName("userState")
    private UserState userState = null;

    public User getUser() {
        return user;
    }

    public UserState getUserState() {
        return userState;
    }
}
