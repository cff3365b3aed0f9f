/*
 * Gson fills a vehicle record from JSON keys of the same name. lastUpdate is a threeten-bp
 * OffsetDateTime, so the timestamp keeps its zone offset. The numeric id and the string uniqueId
 * are two separate fields.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.util.Map;
import org.threeten.bp.OffsetDateTime;

/**
 * A vehicle as the server returns it. The attributes map holds the vehicle's settings as strings.
 */
public class Device {
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("uniqueId")
    private String uniqueId = null;
    @SerializedName("lastUpdate")
    private OffsetDateTime lastUpdate = null;
    @SerializedName("model")
    private String model = null;
    @SerializedName("groupId")
    private Integer groupId = null;
    /**
     * The map type is String to String, so numeric or boolean settings arrive as text and the
     * reader must parse them. A setting missing from the map makes get return null, and the whole
     * map is null when the key is absent.
     */
    @SerializedName("attributes")
    private Map<String, String> attributes = null;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public OffsetDateTime getLastUpdate() {
        return lastUpdate;
    }

    public String getModel() {
        return model;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
