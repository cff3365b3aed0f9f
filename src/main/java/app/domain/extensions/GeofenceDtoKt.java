/*
 * Reads typed values from a GeofenceDto's attribute map. Private helpers fetch one key and convert
 * it, returning null or a default when the key is missing or cannot be parsed. Each public getter
 * binds one attribute key to a helper, and enabledGeofences filters a list down to enabled
 * geofences of type area.
 */
package app.domain.extensions;

import com.fentetix.bolt.domain.model.GeofenceDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GeofenceDtoKt {
    /**
     * Keeps a geofence only when isEnabled is exactly "true" and type is exactly "area"; the match
     * is case-sensitive, so "True" drops it. Input order is kept, and an empty list gives an empty
     * list.
     */
    public static final List<GeofenceDto> enabledGeofences(List<GeofenceDto> geofences) {
        Intrinsics.checkNotNullParameter(geofences, "geofences");
        List<GeofenceDto> destination = new ArrayList<>();
        for (GeofenceDto geofence : geofences) {
            boolean matches = false;
            // With areEqual, a missing attribute (null) simply fails the match instead of
            // throwing.
            if (Intrinsics.areEqual((Object) "true", (Object) (String) geofence.getAttributes().get("isEnabled"))) {
                if (Intrinsics.areEqual((Object) "area", (Object) (String) geofence.getAttributes().get("type"))) {
                    matches = true;
                }
            }
            if (matches) {
                destination.add(geofence);
            }
        }
        return destination;
    }

    private static final String getAttribute(GeofenceDto geofenceDto, String key) {
        return (String) geofenceDto.getAttributes().get(key);
    }

    private static final String getAttributeOrDefault(GeofenceDto geofenceDto, String key, String defaultValue) {
        String value = (String) geofenceDto.getAttributes().get(key);
        // Only a missing key (null) gets the default; an empty string is returned as is.
        return value != null ? value : defaultValue;
    }

    private static final boolean getBooleanAttribute(GeofenceDto geofenceDto, String key, boolean defaultValue) {
        String msg = (String) geofenceDto.getAttributes().get(key);
        // Null or blank falls back to defaultValue; other text goes to Boolean.parseBoolean, which
        // is true only for "true" in any case, so "yes" gives false even when the default is true.
        return msg == null || StringsKt.isBlank(msg) ? defaultValue : Boolean.parseBoolean(msg);
    }

    public static final String getBorderRgbat(GeofenceDto geofenceDto) {
        Intrinsics.checkNotNullParameter(geofenceDto, "<this>");
        return getAttribute(geofenceDto, "borderRGBAT");
    }

    public static final String getCode(GeofenceDto geofenceDto) {
        Intrinsics.checkNotNullParameter(geofenceDto, "<this>");
        return getAttribute(geofenceDto, "code");
    }

    private static final Double getDoubleAttribute(GeofenceDto geofenceDto, String key) {
        String value = (String) geofenceDto.getAttributes().get(key);
        if (value != null) {
            // Text that is not a valid double, e.g. "abc", gives null, as does a missing key.
            return StringsKt.toDoubleOrNull(value);
        }
        return null;
    }

    public static final String getFillRgba(GeofenceDto geofenceDto) {
        Intrinsics.checkNotNullParameter(geofenceDto, "<this>");
        return getAttributeOrDefault(geofenceDto, "fillRGBA", "200,0,0,0.2");
    }

    private static final Integer getIntAttribute(GeofenceDto geofenceDto, String key) {
        String value = (String) geofenceDto.getAttributes().get(key);
        if (value != null) {
            // toIntOrNull rejects decimals, so "12.5" gives null rather than 12.
            return StringsKt.toIntOrNull(value);
        }
        return null;
    }

    public static final Integer getParkingRewardMinRidePriceAttr(GeofenceDto geofenceDto) {
        Intrinsics.checkNotNullParameter(geofenceDto, "<this>");
        return getIntAttribute(geofenceDto, "parkingRewardMinRidePrice");
    }

    public static final Double getParkingRewardPercentageAttr(GeofenceDto geofenceDto) {
        Intrinsics.checkNotNullParameter(geofenceDto, "<this>");
        return getDoubleAttribute(geofenceDto, "parkingRewardPercentage");
    }

    public static final String getType(GeofenceDto geofenceDto) {
        Intrinsics.checkNotNullParameter(geofenceDto, "<this>");
        return getAttribute(geofenceDto, "type");
    }

    public static final boolean isNoParkingZone(GeofenceDto geofenceDto) {
        Intrinsics.checkNotNullParameter(geofenceDto, "<this>");
        // A missing, blank or unparsable noParkingZone value reads as false.
        return getBooleanAttribute(geofenceDto, "noParkingZone", false);
    }

    public static final boolean isCytaLio(GeofenceDto geofenceDto) {
        Intrinsics.checkNotNullParameter(geofenceDto, "<this>");
        return getBooleanAttribute(geofenceDto, "isCytaLio", false);
    }
}
