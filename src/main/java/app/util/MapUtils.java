/*
 * Null-tolerant lookups in a string-to-string map: a null map or a missing key falls back to null
 * or a given default, and present values are converted to the requested type.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class MapUtils {
    public static final String getString(Map<String, String> map, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A null map gives null just like a missing key.
        return map != null ? (String)map.get(key) : null;
    }
    
    public static final String getStringOrDefault(Map<String, String> map, String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        if (map != null) {
            String single = (String)map.get(key);
            if (single != null) {
                defaultValue = single;
            }
        }
        return (String)defaultValue;
    }
    
    public static final boolean getBooleanOrDefault(Map<String, String> map, String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (map != null) {
            String single = (String)map.get(key);
            if (single != null) {
                // Boolean.parseBoolean accepts "true" in any case and turns every other present
                // value into false, so "1" gives false rather than the default.
                defaultValue = Boolean.parseBoolean(single);
            }
        }
        return defaultValue;
    }
    
    public static final Boolean getBooleanOrNull(Map<String, String> map, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (map != null) {
            String value = map.get(key);
            if (value != null) {
                return Boolean.parseBoolean(value);
            }
        }

        return null;
    }
    
    public static final Integer getIntegerOrNull(Map<String, String> map, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (map != null) {
            String value = map.get(key);
            if (value != null) {
                // Text such as "1.5" or "" makes parseInt throw NumberFormatException, which is
                // not caught here; "42" gives 42.
                return Integer.parseInt(value);
            }
        }

        return null;
    }
}
