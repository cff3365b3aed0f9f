/*
 * Resolves an optional float from the attribute maps of two geofences, with no default. It uses
 * the first geofence's value if it parses; otherwise whatever the second's value parses to, or
 * null. It has arity 1 so it can serve as a Function1.
 */
package com.fentetix.bolt.domain.model.geofenceattributes;

import com.fentetix.bolt.domain.model.GeofenceDto;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.Map;

final class FloatAttributeLookup extends Lambda<Float> implements Function1<String, Float> {
    final GeofenceDto first;
    final GeofenceDto second;

    @Override
    public final Float invoke(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        GeofenceDto dto = this.first;
        Map<String, String> attributes;
        String value;
        Float result;
        if (dto != null && (attributes = dto.getAttributes()) != null && (value = attributes.get(key)) != null) {
            result = StringsKt.toFloatOrNull(value);
            if (result != null) {
                return result;
            }
        }

        dto = this.second;
        if (dto != null) {
            attributes = dto.getAttributes();
            if (attributes != null) {
                value = attributes.get(key);
                if (value != null) {
                    return StringsKt.toFloatOrNull(value);
                }
            }
        }

        // Neither geofence holds the key in a usable map, so callers receive null.
        return null;
    }

    FloatAttributeLookup(GeofenceDto first, GeofenceDto second) {
        super(1);
        this.first = first;
        this.second = second;
    }
}
