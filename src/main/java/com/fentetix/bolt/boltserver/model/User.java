/*
 * Carries a user account that Gson reads from JSON by the key in each @SerializedName. There are
 * only getters, so values come only from deserialization, and any key missing from the response
 * leaves its field null.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

/**
 * A user account as the server returns it. The attributes map holds the user's flags and settings as strings (see UserMapperKt).
 */
public class User {
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("email")
    private String email = null;
    @SerializedName("phone")
    private String phone = null;
    /**
     * Null, not an empty map, when the response has no attributes key, so check it before looking
     * up a flag.
     */
    @SerializedName("attributes")
    private Map<String, String> attributes = null;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
