package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of POST pay: the user after the payment.
 */
public class PaymentResult {
    @SerializedName("user")
    private User user = null;

    public User getUser() {
        return user;
    }
}
