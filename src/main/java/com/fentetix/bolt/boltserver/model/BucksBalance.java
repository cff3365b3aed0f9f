/*
 * A single Gson field. balance is an Integer, so a missing key gives null, not zero.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * The rider's ride bucks balance, answer of POST boltbucks/balance.
 */
public class BucksBalance {
    @SerializedName("balance")
    private Integer balance = null;

    public Integer getBalance() {
        return balance;
    }
}
