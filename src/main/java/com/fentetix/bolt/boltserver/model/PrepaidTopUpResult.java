/*
 * Wraps only the UserState object of the reply, which is null when absent. Unlike DepositResult,
 * it carries no User.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of POST prepaid/topup: the new user state.
 */
public class PrepaidTopUpResult {
    @SerializedName("userState")
    private UserState userState = null;

    public UserState getUserState() {
        return userState;
    }
}
