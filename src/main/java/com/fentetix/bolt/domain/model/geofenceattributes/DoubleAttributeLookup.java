/*
 * Resolves a double setting from the attribute maps of two geofences. It uses the first geofence's
 * value if it parses as a double, else the second's if that parses, else the caller's default.
 * Unlike the boolean lookup, text that does not parse falls through to the next source instead of
 * being used.
 */
package com.fentetix.bolt.domain.model.geofenceattributes;

import com.fentetix.bolt.domain.model.GeofenceDto;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.Map;

final class DoubleAttributeLookup extends Lambda implements Function2 {
    final GeofenceDto first;
    final GeofenceDto second;

    public final double lookupDouble(final String key, final double defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        GeofenceDto dto = this.first;
        Map<String, String> attributes;
        String value;
        // A missing key and text that does not parse both leave result null. For example, first
        // abc, second 2.5 and default 1.0 gives 2.5.
        Double result = dto != null && (attributes = dto.getAttributes()) != null && (value = attributes.get(key)) != null ? StringsKt.toDoubleOrNull(value) : null;
        if (result == null) {
            dto = this.second;
            if (dto != null) {
                attributes = dto.getAttributes();
                if (attributes != null) {
                    value = attributes.get(key);
                    if (value != null) {
                        result = StringsKt.toDoubleOrNull(value);
                        return result != null ? result : defaultValue;
                    }
                }
            }

            // The second geofence or its map is null, so the default applies.
            result = null;
        }

        return result != null ? result : defaultValue;
    }

    @Override
    public Object invoke(Object key, Object defaultValue) {
        // Any Number default is accepted and widened, so an Integer 5 becomes 5.0.
        return lookupDouble((String) key, ((Number) defaultValue).doubleValue());
    }

    DoubleAttributeLookup(GeofenceDto first, GeofenceDto second) {
        super(2);
        this.first = first;
        this.second = second;
    }
}
