/*
 * Resolves a boolean setting from the attribute maps of two geofences. The first geofence's value
 * wins unless it is missing or blank; after that comes the second's value, then the caller's
 * default. It extends Kotlin's Lambda with arity 2, so it can also be called as a Function2
 * through invoke.
 */
package com.fentetix.bolt.domain.model.geofenceattributes;

import com.fentetix.bolt.domain.model.GeofenceDto;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.Map;

final class BooleanAttributeLookup extends Lambda implements Function2 {
    final GeofenceDto first;
    final GeofenceDto second;

    /**
     * Non-blank text is parsed with Boolean.parseBoolean, so only the word true, in any letter
     * case, gives true.
     */
    public final boolean lookupBoolean(final String key, final boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Map<String, String> attributes;
        String firstValue;
        String secondValue;
        GeofenceDto dto = this.first;
        if (dto != null && (attributes = dto.getAttributes()) != null) {
            firstValue = attributes.get(key);
        } else {
            firstValue = null;
        }

        if (firstValue == null || StringsKt.isBlank(firstValue)) {
            dto = this.second;
            if (dto != null) {
                attributes = dto.getAttributes();
                if (attributes != null) {
                    secondValue = attributes.get(key);
                    return secondValue != null && !StringsKt.isBlank(secondValue) ? Boolean.parseBoolean(secondValue) : defaultValue;
                }
            }

            // Reached when the second geofence or its map is null, so the caller's default is
            // returned.
            secondValue = null;
            return secondValue != null && !StringsKt.isBlank(secondValue) ? Boolean.parseBoolean(secondValue) : defaultValue;
        } else {
            // A non-blank first value other than true gives false without looking at second or the
            // default. For example, first yes, second true and default true gives false.
            return Boolean.parseBoolean(firstValue);
        }
    }

    @Override
    public Object invoke(Object key, Object defaultValue) {
        // Unboxes the default, so a null Boolean throws NullPointerException, and a key that is
        // not a String throws ClassCastException.
        return lookupBoolean((String) key, (Boolean) defaultValue);
    }

    BooleanAttributeLookup(GeofenceDto first, GeofenceDto second) {
        super(2);
        this.first = first;
        this.second = second;
    }
}
