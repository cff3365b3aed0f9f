/*
 * Groups the four objects that one response returns together. Gson sets them by their JSON keys
 * and the getters only read them, so any part missing from the response is null, including the
 * receipt and the unpaid balance.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of POST v3/return: the user, the ride's receipt, any unpaid balance and the new user state.
 */
public class UserOverview {
    @SerializedName("user")
    private User user = null;
    @SerializedName("receipt")
    private Receipt receipt = null;
    @SerializedName("unpaidBalance")
    private UnpaidBalance unpaidBalance = null;
    @SerializedName("userState")
    private UserState userState = null;

    public User getUser() {
        return user;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public UnpaidBalance getUnpaidBalance() {
        return unpaidBalance;
    }

    public UserState getUserState() {
        return userState;
    }
}
