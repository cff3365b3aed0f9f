/*
 * Holds one group entry that Gson fills from the name and count JSON keys. Both fields stay null
 * when their key is missing, so callers must check count before unboxing it.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * One group of deployed vehicles in CityStats: a name and a count.
 */
public class CityGroup {
    @SerializedName("name")
    private String name = null;
    @SerializedName("count")
    private Integer count = null;

    public String getName() {
        return name;
    }

    public Integer getCount() {
        return count;
    }
}
