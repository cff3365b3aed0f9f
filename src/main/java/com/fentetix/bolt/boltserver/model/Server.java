/*
 * Holds the server id and an all-string attribute map as Gson reads them. Settings are looked up
 * by key in the map, and a key the reply lacks makes get return null.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

/**
 * The server description from GET server: its id and the attribute map (URLs, Stripe keys, legal docs version, force-update texts...).
 */
public class Server {
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("attributes")
    private Map<String, String> attributes = null;

    public Integer getId() {
        return id;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
