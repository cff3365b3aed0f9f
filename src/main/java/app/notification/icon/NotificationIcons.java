/*
 * Six drawable resource ids taken from R as static constants, so callers can pass them wherever a
 * drawable resource id is expected.
 */
package app.notification.icon;

import com.fentetix.bolt.R;

/**
 * Drawable resources named by this package's screens; each is the app's R entry.
 */
public final class NotificationIcons {
    public static final int LOCK = R.drawable.lock;
    public static final int BATTERY = R.drawable.battery;
    public static final int BATTERY_PERCENTAGE = R.drawable.battery_percentage;
    public static final int GEOFENCE = R.drawable.geofence;
    public static final int THROTTLE = R.drawable.throttle;
    public static final int PREPAID = R.drawable.prepaid;
}
