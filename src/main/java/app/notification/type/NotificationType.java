/*
 * Enumerates the notification kinds, each tied to a lookup key, a title key, a body key and an
 * icon id from NotificationIcons. Incoming keys are mapped back to a constant through
 * Companion.fromKey, and callers then read the title and body keys from that constant.
 */
package app.notification.type;

import app.notification.icon.NotificationIcons;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum NotificationType {
    AUTOLOCK("autolock", "autolock_message", "autolock_body", NotificationIcons.LOCK),
    DEVICE_BATTERY_LOW("deviceBatteryLow", "deviceBatteryLow_message", "deviceBatteryLow_body", NotificationIcons.BATTERY),
    DEVICE_BATTERY_LOW_PERCENTAGE("deviceBatteryLowPercentage", "deviceBatteryLowPercentage_message", "deviceBatteryLowPercentage_body", NotificationIcons.BATTERY_PERCENTAGE),
    DEVICE_BATTERY_LOW_LOCK("deviceBatteryLowAutolock", "deviceBatteryLowAutolock_message", "deviceBatteryLowAutolock_body", NotificationIcons.LOCK),
    GEOFENCE_PROHIBITED("geofenceProhibited", "geofenceProhibited_message", "geofenceProhibited_body", NotificationIcons.GEOFENCE),
    THROTTLE_DISABLE_ON_ENTRY("throttleDisabledOnEntry", "throttleDisabledOnEntry_message", "throttleDisabledOnEntry_body", NotificationIcons.THROTTLE),
    THROTTLE_DISABLE_ON_EXIT("throttleDisabledOnExit", "throttleDisabledOnExit_message", "throttleDisabledOnExit_body", NotificationIcons.THROTTLE),
    PREPAID_BALANCE_EMPTY("prepaidBalanceEmpty", "", "", NotificationIcons.PREPAID),
    PREPAID_BALANCE_EMPTY_THROTTLE_DISABLED("prepaidBalanceEmptyThrottleDisabled", "", "", NotificationIcons.PREPAID),
    PREPAID_BALANCE_EMPTY_END_RIDE("prepaidBalanceEmptyEndRide", "", "", NotificationIcons.PREPAID);

    /**
     * Built through the marker-taking constructor with null, which only forwards to the private
     * one.
     */
    public static final NotificationTypeLookup Companion = new NotificationTypeLookup(null);
    private final String bodyKey;
    private final String key;
    private final int iconRes;
    private final String titleKey;

    public static final class NotificationTypeLookup {
        private NotificationTypeLookup() {
        }

        /**
         * Compares the given key against each constant's key in declaration order, using a
         * case-sensitive equals. An unknown key, or null, gives null, since every constant's key
         * is non-null.
         */
        public final NotificationType fromKey(String key) {
            for (NotificationType it : NotificationType.values()) {
                if (Intrinsics.areEqual(it.getKey(), key)) {
                    return it;
                }
            }
            return null;
        }

        public NotificationTypeLookup(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Arguments arrive in the order key, title key, body key, icon, matching each constant's
     * declaration above.
     */
    private NotificationType(String key2, String titleKey2, String bodyKey2, int iconRes2) {
        this.key = key2;
        this.titleKey = titleKey2;
        this.bodyKey = bodyKey2;
        this.iconRes = iconRes2;
    }

    public final String getBodyKey() {
        return this.bodyKey;
    }

    public final String getTitleKey() {
        return this.titleKey;
    }

    public final String getKey() {
        return this.key;
    }
}
