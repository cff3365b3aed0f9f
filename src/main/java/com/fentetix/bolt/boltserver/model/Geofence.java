/*
 * Gson fills each field from the JSON key of the same name. No field is computed or validated
 * here.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

/**
 * An area (city, district, parking hub, ...) from GET geofences. The area is the polygon in WKT-like text; attributes hold the area's settings.
 */
public class Geofence {
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("description")
    private String description = null;
    /**
     * Unparsed text. A malformed polygon is only noticed wherever the text gets parsed, never when
     * Gson reads it.
     */
    @SerializedName("area")
    private String area = null;
    /**
     * Only the numeric id is held; no calendar object is loaded with the area.
     */
    @SerializedName("calendarId")
    private Integer calendarId = null;
    /**
     * The values are typed String, so numeric settings need parsing by the reader. The map is null
     * when the key is absent.
     */
    @SerializedName("attributes")
    private Map<String, String> attributes = null;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getArea() {
        return area;
    }

    public Integer getCalendarId() {
        return calendarId;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
