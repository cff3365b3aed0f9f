/*
 * Returns the raw text for a key from the first geofence's attribute map, else from the second's,
 * else null. There is no trimming, parsing or default.
 */
package com.fentetix.bolt.domain.model.geofenceattributes;

import com.fentetix.bolt.domain.model.GeofenceDto;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

final class StringAttributeLookup extends Lambda<String> implements Function1<String, String> {
    final GeofenceDto first;
    final GeofenceDto second;

    @Override
    public final String invoke(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        GeofenceDto dto = this.first;
        Map<String, String> attributes;
        String value;
        // Any non-null first value wins, blank text included, unlike the boolean lookup, which
        // skips blank values.
        if (dto != null && (attributes = dto.getAttributes()) != null && (value = attributes.get(key)) != null) {
            return value;
        } else {
            dto = this.second;
            if (dto != null) {
                attributes = dto.getAttributes();
                // The second value is returned as is, so a key missing from both gives null.
                return attributes != null ? attributes.get(key) : null;
            } else {
                return null;
            }
        }
    }

    StringAttributeLookup(GeofenceDto first, GeofenceDto second) {
        super(1);
        this.first = first;
        this.second = second;
    }
}
