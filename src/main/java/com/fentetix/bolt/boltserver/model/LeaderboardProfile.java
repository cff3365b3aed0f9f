/*
 * Holds one entry that Gson reads from JSON keys of the same name. rank and amount are taken from
 * the reply as they are, with no ordering or ranking done here. state is free text rather than an
 * enum, so any value passes through unchecked. userId is an Integer, while
 * CrmStateIntercomUserInfo keeps its user id as a String.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * A rider's leaderboard entry.
 */
public class LeaderboardProfile {
    @SerializedName("userId")
    private Integer userId = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("amount")
    private Integer amount = null;
    @SerializedName("avatar")
    private String avatar = null;
    @SerializedName("rank")
    private Integer rank = null;
    @SerializedName("state")
    private String state = null;

    public Integer getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getRank() {
        return rank;
    }

    public String getState() {
        return state;
    }
}
