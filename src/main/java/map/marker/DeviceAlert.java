/*
 * Maps each device marker state to a background drawable. For the default forms, backgroundFor
 * returns the vehicle's feature drawable. Otherwise it picks one of four MarkerIcons arrays by
 * version and indexes it by iconSlot. Companion.withVersion switches a form to its sibling by
 * matching baseName. Each baseName and version pair occurs once, so that lookup has at most one
 * hit.
 */
package map.marker;

import app.model.VehicleModel;

/**
 * The state a device marker shows on the map. An alert comes in one form per MarkerVersion it
 * supports; the forms of one alert share its base name and its slot in the MarkerIcons sets, and
 * the set is picked by the version (NORMAL, OFFLINE, BATTERY, SLEEPY: first to fourth set).
 * The BATTERY forms end in _LEVEL.
 */
public enum DeviceAlert {
    /**
     * Both default forms have slot -1, so they resolve to the same vehicle drawable whatever their
     * version.
     */
    DEFAULT("DEFAULT", MarkerVersion.NORMAL, -1),
    DEFAULT_OFFLINE("DEFAULT", MarkerVersion.OFFLINE, -1),
    CRITICAL_BATTERY("CRITICAL_BATTERY", MarkerVersion.NORMAL, 0),
    CRITICAL_BATTERY_OFFLINE("CRITICAL_BATTERY", MarkerVersion.OFFLINE, 0),
    CRITICAL_BATTERY_LEVEL("CRITICAL_BATTERY", MarkerVersion.BATTERY, 0),
    CRITICAL_BATTERY_SLEEPY("CRITICAL_BATTERY", MarkerVersion.SLEEPY, 0),
    LOW_BATTERY("LOW_BATTERY", MarkerVersion.NORMAL, 1),
    LOW_BATTERY_OFFLINE("LOW_BATTERY", MarkerVersion.OFFLINE, 1),
    LOW_BATTERY_LEVEL("LOW_BATTERY", MarkerVersion.BATTERY, 1),
    LOW_BATTERY_SLEEPY("LOW_BATTERY", MarkerVersion.SLEEPY, 1),
    FULL_BATTERY("FULL_BATTERY", MarkerVersion.NORMAL, 2),
    FULL_BATTERY_OFFLINE("FULL_BATTERY", MarkerVersion.OFFLINE, 2),
    FULL_BATTERY_LEVEL("FULL_BATTERY", MarkerVersion.BATTERY, 2),
    FULL_BATTERY_SLEEPY("FULL_BATTERY", MarkerVersion.SLEEPY, 2),
    CHARGING_BATTERY("CHARGING_BATTERY", MarkerVersion.NORMAL, 3),
    CHARGING_BATTERY_OFFLINE("CHARGING_BATTERY", MarkerVersion.OFFLINE, 3),
    /**
     * CHARGING shares slot 3 with CHARGING_BATTERY, so both draw the same icon, yet withVersion
     * keeps them apart because their base names differ.
     */
    CHARGING("CHARGING", MarkerVersion.NORMAL, 3),
    CHARGING_OFFLINE("CHARGING", MarkerVersion.OFFLINE, 3),
    /**
     * A lost device is shown only in its offline form.
     */
    LOST("LOST", MarkerVersion.OFFLINE, 4),
    /**
     * BROKEN, NO_ACTION and LOST share slot 4, and the four alerts below share slot 5, so alerts
     * in one slot draw identical icons.
     */
    BROKEN("BROKEN", MarkerVersion.NORMAL, 4),
    NO_ACTION("NO_ACTION", MarkerVersion.NORMAL, 4),
    BASE("BASE", MarkerVersion.NORMAL, 5),
    TRUCK("TRUCK", MarkerVersion.NORMAL, 5),
    FULL("FULL", MarkerVersion.NORMAL, 5),
    BATON("BATON", MarkerVersion.NORMAL, 5);

    /**
     * The single Companion instance; its private constructor stops any other.
     */
    public static final Companion Companion = new Companion();

    /**
     * The key that ties the forms of one alert together; withVersion compares it with equals.
     */
    private final String baseName;
    private final MarkerVersion version;
    /**
     * Position in each MarkerIcons set; -1 for the default alert, whose background is the
     * vehicle's own pin.
     */
    private final int iconSlot;

    DeviceAlert(String baseName, MarkerVersion version, int iconSlot) {
        this.baseName = baseName;
        this.version = version;
        this.iconSlot = iconSlot;
    }

    /**
     * The background drawable of this form. A default alert without a vehicle model has none (0).
     */
    public final int backgroundFor(VehicleModel vehicleType) {
        // This is checked before the version switch, so DEFAULT_OFFLINE never reaches the offline
        // set.
        if (iconSlot < 0) {
            return vehicleType != null ? vehicleType.getFeatureRes() : 0;
        }
        int[] iconSet;
        switch (version) {
            case OFFLINE:
                iconSet = MarkerIcons.getSecondIconSet();
                break;
            case BATTERY:
                iconSet = MarkerIcons.getThirdIconSet();
                break;
            case SLEEPY:
                iconSet = MarkerIcons.getFourthIconSet();
                break;
            // NORMAL and any other version land here and use the first set.
            default:
                iconSet = MarkerIcons.getFirstIconSet();
                break;
        }
        // Slots in use are 0 to 5 for the first set, 0 to 4 for the offline set, and 0 to 2 for
        // the battery and sleepy sets. A shorter array throws ArrayIndexOutOfBoundsException here.
        return iconSet[iconSlot];
    }

    public final int getIconRes(VehicleModel vehicleType) {
        return backgroundFor(vehicleType);
    }

    public static final class Companion {
        private Companion() {
        }

        public final MarkerVersion getVersion(DeviceAlert alert) {
            return alert.version;
        }

        public final MarkerVersion getMarkerVersion(DeviceAlert alert) {
            return getVersion(alert);
        }

        /**
         * The form of the same alert for the given version, or null when the alert has no such
         * form.
         */
        public final DeviceAlert withVersion(DeviceAlert alert, MarkerVersion version) {
            // values() returns a new array on every call, and the scan covers all 25 constants in
            // declaration order.
            for (DeviceAlert candidate : DeviceAlert.values()) {
                if (candidate.baseName.equals(alert.baseName) && candidate.version == version) {
                    return candidate;
                }
            }
            // LOW_BATTERY with SLEEPY gives LOW_BATTERY_SLEEPY, but CHARGING with BATTERY, or LOST
            // with NORMAL, gives null, so callers must handle a missing form.
            return null;
        }

        public final DeviceAlert resolve(DeviceAlert alert, MarkerVersion version) {
            return withVersion(alert, version);
        }
    }
}
