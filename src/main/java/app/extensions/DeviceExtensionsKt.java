/*
 * Looks up one attribute of a device by key, returning null when the device, its attribute map or
 * the entry is missing.
 */
package app.extensions;

import com.fentetix.bolt.domain.model.device.Device;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class DeviceExtensionsKt {

    public static final String getDeviceProperty(Device device, String key) {
        // Only the key must be non-null; a null device is allowed and yields null.
        Intrinsics.checkNotNullParameter(key, "key");
        if (device != null) {
            Map<String, String> map = device.getAttributes();
            if (map != null) {
                return map.get(key);
            }
        }
        return null;
    }
}
