/*
 * Works like the plain string lookup but with a fallback supplied by the caller. It uses the first
 * geofence's value, else the second's, else defaultValue, so a call that passes the null checks
 * never returns null.
 */
package com.fentetix.bolt.domain.model.geofenceattributes;

import com.fentetix.bolt.domain.model.GeofenceDto;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

final class StringAttributeLookupWithDefault extends Lambda<String> implements Function2<String, String, String> {
    final GeofenceDto first;
    final GeofenceDto second;

    @Override
    public final String invoke(final String key, final String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A null default is rejected at once, and that check is what keeps every result non-null.
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        GeofenceDto dto = this.first;
        Map<String, String> attributes;
        String value;
        // Blank first values are kept; only a missing key, map or geofence moves on to the second
        // geofence.
        String firstValue = dto != null && (attributes = dto.getAttributes()) != null ? attributes.get(key) : null;
        if (firstValue == null) {
            dto = this.second;
            if (dto != null) {
                attributes = dto.getAttributes();
                if (attributes != null) {
                    firstValue = attributes.get(key);
                    return firstValue != null ? firstValue : defaultValue;
                }
            }

            // The second geofence or its map is null, so the default is returned.
            value = null;
        } else {
            value = firstValue;
        }

        return value != null ? value : defaultValue;
    }

    StringAttributeLookupWithDefault(GeofenceDto first, GeofenceDto second) {
        super(2);
        this.first = first;
        this.second = second;
    }
}
