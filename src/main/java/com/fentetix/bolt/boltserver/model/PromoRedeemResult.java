/*
 * Holds the bucks amount and the waived-unlock count exactly as sent. Its shape matches
 * PromoBalance, and either field is null when its key is absent.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * What a redeemed promo code gave, answer of POST promocode/redeem.
 */
public class PromoRedeemResult {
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
