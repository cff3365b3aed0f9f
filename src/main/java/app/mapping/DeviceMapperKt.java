/*
 * Maps server device and position models into domain Device, DeviceLocation and DevicePosition
 * values. toDeviceWithLocation maps the device with toDevice and the position with toPosition,
 * then pairs the two results. toPosition parses the position's string attribute map through
 * parseAttributes. Missing server values become 0, 0.0, empty strings or an empty map, except
 * lastUpdate, the position attributes and positionType, which stay nullable.
 */
package app.mapping;

import com.fentetix.bolt.boltserver.model.ApiDeviceWithPosition;
import com.fentetix.bolt.boltserver.model.Device;
import com.fentetix.bolt.boltserver.model.Position;
import com.fentetix.bolt.domain.model.device.Attributes;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.bolt.domain.model.device.DevicePosition;

import app.core.util.ModelMappersKt;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import org.threeten.bp.OffsetDateTime;

public final class DeviceMapperKt {
    /**
     * Returns null instead of throwing when the string is null or not a number, so "12.5" gives
     * 12.5 and "abc" gives null.
     */
    private static Double parseDoubleOrNull(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Double.valueOf(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Number attributes are parsed with Double.parseDouble. A present but non-numeric value, such
     * as "", yields null for that attribute, as an absent key does.
     */
    private static final Attributes parseAttributes(Map<String, String> map) {
        // qr is kept as the raw string and is null when the key is absent.
        String rate = map.get("qr");
        String rate2 = map.get("battery");
        // d stays null unless batteryRangeKm is present and numeric.
        Double d = null;
        Double doubleOrNull = parseDoubleOrNull(rate2);
        String rate3 = map.get("batteryLevel");
        Double doubleOrNull2 = parseDoubleOrNull(rate3);
        String rate4 = map.get("batteryRangeKm");
        if (rate4 != null) {
            d = parseDoubleOrNull(rate4);
        }
        return new Attributes(rate, doubleOrNull, doubleOrNull2, d);
    }

    public static final com.fentetix.bolt.domain.model.device.Device toDevice(Device device) {
        Intrinsics.checkNotNullParameter(device, "$this$toDevice");
        // A null id becomes 0, and the int is widened to long for the domain model.
        long intValue = device.getId() != null ? (long) device.getId().intValue() : 0;
        // A missing attribute map is replaced by an empty LinkedHashMap, so the domain device
        // never receives null attributes.
        Map<String, String> attributes = device.getAttributes();
        if (attributes == null) {
            attributes = new LinkedHashMap<>();
        }
        String name = device.getName();
        if (name == null) {
            name = "";
        }
        String uniqueId = device.getUniqueId();
        if (uniqueId == null) {
            uniqueId = "";
        }
        OffsetDateTime lastUpdate = device.getLastUpdate();
        String model = device.getModel();
        if (model == null) {
            model = "";
        }
        // lastUpdate goes through ModelMappersKt.toDate only when present and is null otherwise. A
        // null group id becomes 0.
        return new com.fentetix.bolt.domain.model.device.Device(intValue, attributes, name, uniqueId, lastUpdate != null ? ModelMappersKt.toDate(lastUpdate) : null, model, device.getGroupId() != null ? device.getGroupId().intValue() : 0);
    }

    public static final DevicePosition toDeviceWithLocation(ApiDeviceWithPosition apiDeviceWithPosition) {
        // Both device and position are required, and a null in either throws before any mapping is
        // done.
        Intrinsics.checkNotNullParameter(apiDeviceWithPosition, "$this$toDto");
        Device device = apiDeviceWithPosition.getDevice();
        Intrinsics.checkNotNullExpressionValue(device, "device");
        com.fentetix.bolt.domain.model.device.Device device2 = toDevice(device);
        Position position = apiDeviceWithPosition.getPosition();
        Intrinsics.checkNotNullExpressionValue(position, "position");
        return new DevicePosition(device2, toPosition(position));
    }

    public static final DeviceLocation toPosition(Position position) {
        Intrinsics.checkNotNullParameter(position, "$this$toDto");
        // Null ids become 0 and null coordinates become 0.0. A missing coordinate therefore looks
        // the same as the point 0,0.
        long intValue = position.getId() != null ? (long) position.getId().intValue() : 0;
        BigDecimal latitude = position.getLatitude();
        double d = 0.0d;
        // Converting BigDecimal to double keeps only about 15 to 17 significant digits.
        double doubleValue = latitude != null ? latitude.doubleValue() : 0.0d;
        BigDecimal longitude = position.getLongitude();
        if (longitude != null) {
            d = longitude.doubleValue();
        }
        Map<String, String> attributes = position.getAttributes();
        // Attributes stay null when the map is absent. This differs from toDevice, which
        // substitutes an empty map.
        return new DeviceLocation(intValue, doubleValue, d, attributes != null ? parseAttributes(attributes) : null, position.getDeviceId() != null ? (long) position.getDeviceId().intValue() : 0, position.getPositionType());
    }
}
