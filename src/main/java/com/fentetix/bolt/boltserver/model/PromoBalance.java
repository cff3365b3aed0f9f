/*
 * Holds two counters read by Gson. It has the same keys and types as PromoRedeemResult but is a
 * separate class, so neither type can stand in for the other.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * The rider's promo balance, answer of POST promocode/balance.
 */
public class PromoBalance {
    @SerializedName("bucksAmount")
    private Integer bucksAmount = null;
    @SerializedName("waivedUnlocks")
    private Integer waivedUnlocks = null;

    public Integer getBucksAmount() {
        return bucksAmount;
    }

    public Integer getWaivedUnlocks() {
        return waivedUnlocks;
    }
}
