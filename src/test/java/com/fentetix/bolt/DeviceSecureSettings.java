/*
 * Replaces Settings.Secure.getString in Robolectric so that ANDROID_ID always has a value. Any
 * stored value is returned as is, and only a missing ANDROID_ID is answered with a fixed string.
 */
package com.fentetix.bolt;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * The device's part of Settings.Secure for tests: a phone always has an ANDROID_ID, which the app
 * reads when it starts; Robolectric's device has none until one is set, so this one gives it one.
 */
@Implements(Settings.Secure.class)
public class DeviceSecureSettings extends ShadowSettings.ShadowSecure {

    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        String value = ShadowSettings.ShadowSecure.getString(resolver, name);
        // A value a test stored through the settings still wins over the fixed one.
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? "5f1c2a9e0b7d4c31" : value;
    }
}
