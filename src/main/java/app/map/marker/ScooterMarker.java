/*
 * Builds the map marker for a device from its location, an alert type, a marker version and an
 * optional battery value. The constructor chooses the icon once. The version selects a status,
 * sleep or battery path. Each path sets cacheKey and returns the MarkerRegistry icon already
 * stored under that key; if there is none, it asks MarkerIconFactory for a new one, and createIcon
 * stores that new icon under the key. collapse2 puts this icon back, while expand draws a distance
 * marker measured from the last location held in the app config.
 */
package app.map.marker;

import android.content.Context;
import android.location.Location;

import com.google.android.libraries.maps.model.BitmapDescriptor;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.bolt.domain.model.ride.location.LatLngDto;
import com.fentetix.core.presentation.utils.MarkerIconFactory;

import app.map.marker2.MarkerRegistry;
import app.model.BatteryLevel;
import app.model.VehicleModel;
import app.session.AppContainer;
import app.ui.ext.DeviceKt;
import app.ui.ext.DistanceKt;
import bolt.state.BoltState;
import map.marker.DeviceAlert;
import map.marker.MarkerVersion;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class ScooterMarker extends DeviceMarkerBase {
    /**
     * Registry key for the chosen icon. It stays empty until a create*Icon path sets it, and while
     * it is empty createIcon caches nothing.
     */
    private String cacheKey;
    private final Context context;
    private final Device device;
    private final DeviceLocation devicePosition;
    private final BitmapDescriptor icon;
    private final DeviceAlert markerType;
    private final MarkerVersion state;
    /**
     * Optional number drawn on the trucker marker for alerts other than DEFAULT and
     * DEFAULT_OFFLINE. It is separate from the location's own battery percent.
     */
    private final Integer batteryLevel;
    private final long deviceId;
    /**
     * App-wide config fetched at construction; expand reads its last location.
     */
    private final BoltState rideStore;
    private final LatLng position;

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public ScooterMarker(Context context, Device device, DeviceLocation pos, DeviceAlert mapMarker, MarkerVersion state, Integer batteryLevel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(pos, "pos");
        Intrinsics.checkNotNullParameter(mapMarker, "mapMarker");
        this.context = context;
        this.device = device;
        this.devicePosition = pos;
        this.markerType = mapMarker;
        this.state = state;
        this.batteryLevel = batteryLevel;
        this.deviceId = this.device.getDeviceId();
        this.rideStore = AppContainer.AppConfig.getAppConfig();
        // Reset before createIcon, which checks the key only after the path methods have filled it
        // in.
        this.cacheKey = "";
        this.position = new LatLng(this.devicePosition.getLatitude(), this.devicePosition.getLongitude());
        // Kept last because createIcon reads device, devicePosition, markerType, state,
        // batteryLevel and cacheKey, so all of them must be set first.
        this.icon = createIcon();
    }

    @Override
    public long getDeviceId() {
        return this.deviceId;
    }

    private final BitmapDescriptor createIcon() {
        BitmapDescriptor icon;
        MarkerVersion markerVersion = this.state;
        if (markerVersion != null) {
            // The mapping table turns the enum ordinal into a fixed case number: NORMAL and
            // OFFLINE give the status icon, SLEEPY the sleep icon and BATTERY the battery icon.
            // Any other version, or a null state, gives a null icon.
            switch (WhenMappings.$EnumSwitchMapping$0[markerVersion.ordinal()]) {
                case 1:
                case 2:
                    icon = createStatusIcon();
                    break;
                case 3:
                    icon = createSleepIcon();
                    break;
                case 4:
                    icon = createBatteryIcon();
                    break;
                default:
                    icon = null;
                    break;
            }
        } else {
            icon = null;
        }
        // Caching happens only when a path produced both a key and an icon. Putting only when the
        // key is absent keeps the first icon stored for it, so two BATTERY markers with the same
        // alert, version and label end up sharing one bitmap.
        if (!StringsKt.isBlank(this.cacheKey) && icon != null) {
            MarkerRegistry markerRegistry = MarkerRegistry.INSTANCE;
            if (!markerRegistry.getIcons().containsKey(this.cacheKey)) {
                markerRegistry.getIcons().put(this.cacheKey, icon);
            }
        }
        return icon;
    }

    private final BitmapDescriptor createStatusIcon() {
        // DEFAULT and DEFAULT_OFFLINE alerts show a battery pin chosen by vehicle model and
        // battery level; the batteryLevel field is ignored on this branch.
        if (DeviceAlert.DEFAULT == this.markerType || DeviceAlert.DEFAULT_OFFLINE == this.markerType) {
            VehicleModel vehicleType = DeviceKt.toVehicleType(this.device);
            // The key uses the BatteryLevel derived from the location's percent, not the raw
            // percent.
            BatteryLevel batteryLevel = BatteryLevel.FACTORY.fromPercent(this.devicePosition.getBatteryLevel());
            MarkerRegistry markerRegistry = MarkerRegistry.INSTANCE;
            this.cacheKey = markerRegistry.buildBatteryKey(this.markerType, this.state, vehicleType, batteryLevel);
            if (markerRegistry.getIcons().containsKey(this.cacheKey)) {
                return markerRegistry.getIcons().get(this.cacheKey);
            }
            return MarkerIconFactory.INSTANCE.createCustomerPin(this.context, DeviceKt.toVehicleType(this.device), batteryLevel);
        } else if (this.batteryLevel != null) {
            MarkerRegistry markerRegistry2 = MarkerRegistry.INSTANCE;
            this.cacheKey = markerRegistry2.buildValueKey(this.markerType, this.state, DeviceKt.toVehicleType(this.device), String.valueOf(this.batteryLevel.intValue()));
            if (markerRegistry2.getIcons().containsKey(this.cacheKey)) {
                return markerRegistry2.getIcons().get(this.cacheKey);
            }
            return MarkerIconFactory.INSTANCE.createTruckerMarker(this.context, this.markerType.getIconRes(DeviceKt.toVehicleType(this.device)), this.batteryLevel.intValue());
        } else {
            // Without a batteryLevel, the version picks the text drawn on the marker: NORMAL shows
            // "!", OFFLINE "?", BATTERY the location's battery label, and anything else "N/A". The
            // same text goes into the cache key.
            String stateValue = "N/A";
            MarkerVersion markerVersion = this.state;
            if (markerVersion != null) {
                switch (WhenMappings.$EnumSwitchMapping$1[markerVersion.ordinal()]) {
                    case 1:
                        stateValue = "!";
                        break;
                    case 2:
                        stateValue = "?";
                        break;
                    case 3:
                        stateValue = this.devicePosition.getBatteryLabel();
                        break;
                    default:
                        stateValue = "N/A";
                        break;
                }
            }
            MarkerRegistry markerRegistry3 = MarkerRegistry.INSTANCE;
            this.cacheKey = markerRegistry3.buildValueKey(this.markerType, this.state, DeviceKt.toVehicleType(this.device), stateValue);
            if (markerRegistry3.getIcons().containsKey(this.cacheKey)) {
                return markerRegistry3.getIcons().get(this.cacheKey);
            }
            return MarkerIconFactory.INSTANCE.createTextMarker(this.context, this.markerType.getIconRes(DeviceKt.toVehicleType(this.device)), stateValue);
        }
    }

    private final BitmapDescriptor createSleepIcon() {
        BitmapDescriptor icon;
        // resolve maps this alert to its BATTERY-version counterpart. A null result leaves the
        // icon null and cacheKey empty, so nothing is cached.
        DeviceAlert it = DeviceAlert.Companion.resolve(this.markerType, MarkerVersion.BATTERY);
        if (it != null) {
            MarkerRegistry markerRegistry = MarkerRegistry.INSTANCE;
            // The key is built from the original alert and the fixed text "Zzz", while the bitmap
            // is drawn with the resolved alert.
            this.cacheKey = markerRegistry.buildValueKey(this.markerType, this.state, DeviceKt.toVehicleType(this.device), "Zzz");
            if (markerRegistry.getIcons().containsKey(this.cacheKey)) {
                icon = markerRegistry.getIcons().get(this.cacheKey);
            } else {
                icon = MarkerIconFactory.INSTANCE.createMapMarker(this.context, it, DeviceKt.toVehicleType(this.device), "Zzz");
            }
        } else {
            icon = null;
        }
        return icon;
    }

    private final BitmapDescriptor createBatteryIcon() {
        // This key leaves out the vehicle model, so markers that differ only in model share the
        // first icon cached for a given alert, version and label.
        String stateValue = this.devicePosition.getBatteryLabel();
        MarkerRegistry markerRegistry = MarkerRegistry.INSTANCE;
        this.cacheKey = markerRegistry.buildMarkerValueKey(this.markerType, this.state, stateValue);
        if (markerRegistry.getIcons().containsKey(this.cacheKey)) {
            return markerRegistry.getIcons().get(this.cacheKey);
        }
        return MarkerIconFactory.INSTANCE.createMapMarker(this.context, this.markerType, DeviceKt.toVehicleType(this.device), stateValue);
    }

    /**
     * Location.distanceBetween writes the distance in metres between the two points into the first
     * array slot, and that value is returned as a double.
     */
    public final double distanceFrom(LatLng $this$distanceFrom, LatLng other) {
        Intrinsics.checkNotNullParameter($this$distanceFrom, "$this$distanceFrom");
        Intrinsics.checkNotNullParameter(other, "other");
        float[] distance = new float[1];
        Location.distanceBetween($this$distanceFrom.latitude, $this$distanceFrom.longitude, other.latitude, other.longitude, distance);
        return distance[0];
    }

    @Override
    public void collapse2(Marker mapMarker) {
        // Errors while setting the icon are logged instead of thrown, so they never reach the
        // caller.
        try {
            BitmapDescriptor icon = getIcon();
            if (mapMarker != null) {
                mapMarker.setIcon(icon);
            }
        } catch (Exception e2) {
            Timber.e(e2, "collapse() scooter marker", new Object[0]);
        }
    }

    @Override
    public void expand(Marker mapMarker) {
        // Without a stored last location the label stays "N/A" and no distance is computed.
        LatLngDto lastRideLocation = this.rideStore.getLastLocation();
        String distanceStr = "N/A";
        if (lastRideLocation != null) {
            double deviceLat = lastRideLocation.getLatitude();
            double deviceLng = lastRideLocation.getLongitude();
            // The metre distance is divided by 1000 before formatting, so 2350 m is passed on as
            // 2.35.
            distanceStr = DistanceKt.formatDistance$default(distanceFrom(new LatLng(deviceLat, deviceLng), getPosition()) / 1000.0d, this.context, false, 2, null);
        }
        // A new expanded icon is built on every call and is never stored in MarkerRegistry.
        BitmapDescriptor expandedIcon = MarkerIconFactory.INSTANCE.createDistanceMarker(this.context, DeviceKt.toVehicleType(this.device), distanceStr, true);
        if (mapMarker != null) {
            mapMarker.setIcon(null);
        }
        if (mapMarker != null) {
            mapMarker.setIcon(expandedIcon);
        }
    }
}
