package app.mobility.cytalio;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class StringIds {
    public static final int maxRentalsCount = R.string.maxRentalsCount;
    public static final int hubDevicesCount = R.string.hubDevicesCount;
    public static final int per_minute_tmpl = R.string.per_minute_tmpl;
    public static final int ring_device_error = R.string.ring_device_error;
    public static final int devices_empty_label = R.string.devices_empty_label;
    public static final int available = R.string.available;
}
