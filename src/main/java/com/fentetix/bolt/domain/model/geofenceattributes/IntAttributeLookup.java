/*
 * Resolves an int setting from the attribute maps of two geofences. It uses the first geofence's
 * value if it parses as an int, else the second's if that parses, else the caller's default. Text
 * that does not parse falls through to the next source, as in the double lookup.
 */
package com.fentetix.bolt.domain.model.geofenceattributes;

import com.fentetix.bolt.domain.model.GeofenceDto;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.Map;

final class IntAttributeLookup extends Lambda implements Function2 {
    final GeofenceDto first;
    final GeofenceDto second;

    public final int lookupInt(final String key, final int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        GeofenceDto dto = this.first;
        Map<String, String> attributes;
        String value;
        // Text such as 5.0 is not an int, so first 5.0, second 7 and default 15 gives 7. If both
        // fail to parse the result is 15.
        Integer result = dto != null && (attributes = dto.getAttributes()) != null && (value = attributes.get(key)) != null ? StringsKt.toIntOrNull(value) : null;
        if (result == null) {
            dto = this.second;
            if (dto != null) {
                attributes = dto.getAttributes();
                if (attributes != null) {
                    value = attributes.get(key);
                    if (value != null) {
                        result = StringsKt.toIntOrNull(value);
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
        // Any Number default is accepted and truncated by intValue, so 5.9 becomes 5.
        return lookupInt((String) key, ((Number) defaultValue).intValue());
    }

    IntAttributeLookup(GeofenceDto first, GeofenceDto second) {
        super(2);
        this.first = first;
        this.second = second;
    }
}
