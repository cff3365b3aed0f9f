/*
 * Gson fills every field from the JSON key of the same name. Each field starts as null and stays
 * null when its key is absent. The last-updated moment arrives as three plain strings that are
 * never parsed here, so any date handling happens in the caller.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Deployment statistics of a city, answer of GET stats/deployed.
 */
public class CityStats {
    @SerializedName("city")
    private String city = null;
    @SerializedName("lastUpdated")
    private String lastUpdated = null;
    @SerializedName("lastUpdatedDateTime")
    private String lastUpdatedDateTime = null;
    @SerializedName("lastUpdatedTimezone")
    private String lastUpdatedTimezone = null;
    @SerializedName("totalDeployed")
    private Integer totalDeployed = null;
    /**
     * getGroups hands out this same list object rather than a copy, so changes made through it
     * also change this object.
     */
    @SerializedName("groups")
    private List<CityGroup> groups = null;

    public String getCity() {
        return city;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getLastUpdatedDateTime() {
        return lastUpdatedDateTime;
    }

    public String getLastUpdatedTimezone() {
        return lastUpdatedTimezone;
    }

    public Integer getTotalDeployed() {
        return totalDeployed;
    }

    public List<CityGroup> getGroups() {
        return groups;
    }
}
