/*
 * Intent readers that tolerate a null Intent: each returns null or the given default when the
 * Intent is null, and otherwise reads the named extra.
 */
package app.extensions;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class IntentExtensionsKt {

    public static final <T> T getSerializableExtra(Intent intent, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Serializable result = null;
        Serializable obj = intent != null ? intent.getSerializableExtra(key) : null;
        // instanceof Object holds for any non-null value, so result is just obj; the cast to T is
        // unchecked, and a wrong type fails only where the caller uses the value.
        if (obj instanceof Object) {
            result = obj;
        }
        //noinspection unchecked
        return (T) result;
    }

    public static final String getStringExtra(Intent receiver, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return receiver != null ? receiver.getStringExtra(key) : null;
    }

    // Applies the default value when bit 2 of the mask is set.
    public static boolean getBooleanExtra(Intent intent, String key, boolean defaultValue, int mask, Object marker) {
        // With bit value 2 set, e.g. mask 2 or 3, the passed default is replaced by false; marker
        // is not read.
        if ((mask & 2) != 0) {
            defaultValue = false;
        }
        return getBooleanExtra(intent, key, defaultValue);
    }

    public static final boolean getBooleanExtra(Intent receiver, String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The default is used both for a null Intent and for a missing extra.
        return receiver != null ? receiver.getBooleanExtra(key, defaultValue) : defaultValue;
    }
}
