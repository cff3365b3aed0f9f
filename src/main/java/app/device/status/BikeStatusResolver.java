/*
 * Turns a device and its last reported location into a map marker state, or null to hide it, by
 * checking the vehicle type, the battery level and timestamp properties against thresholds.
 * createMapMarker picks a base alert per type. Bikes then pass through applySleepyState and
 * applyFilter, and charging bikes through applyFilter only. The result becomes either a normal
 * marker or a no-action marker, depending on how long ago the device was boosted. Most branches
 * ask the same state filter callback, so a disabled state yields null, and the thresholds are read
 * once in the constructor.
 */
package app.device.status;

import android.content.Context;

import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.enums.Threshold;
import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.core.presentation.utils.ThresholdQrKt;
import com.fentetix.trucker.presentation.filter.VehicleStateFilter;

import app.map.marker2.MarkerBuilder;
import app.ui.ext.DaysKt;
import map.marker.DeviceAlert;
import map.marker.MapMarkerData;
import map.marker.MarkerVersion;
import app.core.util.KronosTime;
import app.vehicle.VehicleType2;
import app.extensions.DeviceExtensionsKt;

import kotlin.jvm.functions.Function1;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class BikeStatusResolver extends MarkerBuilder {
   /**
    * Visibility callback that answers whether a given state may be shown; it is asked once for
    * each state a marker passes through, not once per marker.
    */
   private final Function1<VehicleStateFilter, Boolean> filter;
   /**
    * Battery cut-offs: below criticalThreshold is critical, criticalThreshold to lowThreshold
    * inclusive is low, and lowThreshold to fullThreshold inclusive is full.
    */
   private final int criticalThreshold;
   private final int lowThreshold;
   private final int fullThreshold;
   /**
    * Whole minutes since the last update beyond which a device counts as stale in isStale.
    */
   private final int offlineThreshold;
   /**
    * Days since the last booster action under which the normal marker is kept instead of the
    * no-action one.
    */
   private final int idleLimit;

   @Override
   public boolean isFilterEnabled() {
      return true;
   }

   @Override
   public MapMarkerData createMapMarker(VehicleType2 vehicleType, DeviceLocation position, Device device) {
      // May be null: bikes without a level are hidden, and charging bikes fall back to the plain
      // CHARGING alert.
      Integer batteryValue = position.getBatteryLevel();
      DeviceAlert markerState;
      if (vehicleType != null) {
         switch(vehicleType) {
         case BIKE:
            // Lost bikes return straight away, either as an offline LOST marker or hidden, and
            // skip the battery, sleepy, staleness and booster checks.
            if (device.isLost()) {
               if (this.filter.invoke(VehicleStateFilter.LOST)) {
                  return new MapMarkerData(DeviceAlert.LOST, MarkerVersion.OFFLINE, null);
               }

               return null;
            }

            if (batteryValue == null) {
               return null;
            }

            DeviceAlert batteryAlert;
            // The low and full ranges share lowThreshold and the branches are tried in order, so a
            // level equal to lowThreshold becomes LOW_BATTERY while LOW is enabled and
            // FULL_BATTERY only when LOW is off and FULL is on; levels above fullThreshold are
            // hidden.
            if (batteryValue < this.criticalThreshold && this.filter.invoke(VehicleStateFilter.LOW)) {
               batteryAlert = DeviceAlert.CRITICAL_BATTERY;
            } else if (this.criticalThreshold <= batteryValue && this.lowThreshold >= batteryValue && this.filter.invoke(VehicleStateFilter.LOW)) {
               batteryAlert = DeviceAlert.LOW_BATTERY;
            } else if (this.lowThreshold <= batteryValue && this.fullThreshold >= batteryValue && this.filter.invoke(VehicleStateFilter.FULL)) {
               batteryAlert = DeviceAlert.FULL_BATTERY;
            } else {
               return null;
            }

            // The sleepy check runs before applyFilter, so the staleness filter already sees the
            // SLEEPY version of an idle bike.
            DeviceAlert sleepyAlert = this.applySleepyState(device, batteryAlert, this.getZoom(), this.filter);
            if (sleepyAlert != null) {
               markerState = this.applyFilter(device, sleepyAlert, this.offlineThreshold, this.filter);
               break;
            } else {
               return null;
            }
         case CHARGING_BIKE:
            DeviceAlert chargingAlert;
            if (batteryValue != null) {
               chargingAlert = DeviceAlert.CHARGING_BATTERY;
            } else {
               chargingAlert = DeviceAlert.CHARGING;
            }

            if (this.filter.invoke(VehicleStateFilter.CHARGE)) {
               markerState = this.applyFilter(device, chargingAlert, this.offlineThreshold, this.filter);
            } else {
               markerState = null;
            }
            break;
         case BROKEN_BIKE:
            markerState = this.filter.invoke(VehicleStateFilter.REPAIR) ? DeviceAlert.BROKEN : null;
            break;
         case BOLT_BASE:
            markerState = this.filter.invoke(VehicleStateFilter.BASE) ? DeviceAlert.BASE : null;
            break;
         case BOLT_TRUCK:
            if (this.filter.invoke(VehicleStateFilter.TRUCKER)) {
               markerState = DeviceAlert.TRUCK;
            } else {
               markerState = null;
            }
            break;
         default:
            markerState = null;
         }
      } else {
         markerState = null;
      }

      MapMarkerData markerData;
      if (markerState != null) {
         if (this.filter.invoke(VehicleStateFilter.NO_ACTION)) {
            String lastBooster = DeviceExtensionsKt.getDeviceProperty(device, "last_booster_action");
            Integer daysNeedBoosting = null;
            DateTime date;
            // A missing or unparseable last_booster_action is swallowed here and leaves
            // daysNeedBoosting null, which leads to the no-action marker.
            try {
               date = DateTime.parse(lastBooster);
            } catch (Throwable error) {
               date = null;
            }

            if (date != null) {
               // With idleLimit 7, a boost 3 days ago keeps the normal marker, while 7 or more
               // days switch to buildAlertState.
               daysNeedBoosting = DaysKt.daysSinceNow(date);
            }

            // Devices boosted recently keep their normal marker
            if (daysNeedBoosting != null && daysNeedBoosting < this.idleLimit) {
               markerData = this.createMarkerState(markerState);
            } else {
               markerData = this.buildAlertState(markerState);
            }
         } else {
            markerData = this.createMarkerState(markerState);
         }
      } else {
         markerData = null;
      }

      return markerData;
   }

   /**
    * LOST and BROKEN map to NO_ACTION with the normal version and their own small icon; any other
    * alert maps to NO_ACTION with that alert's version and no icon.
    */
   private final MapMarkerData buildAlertState(DeviceAlert alert) {
      MapMarkerData result;
      switch(alert) {
      case LOST:
         result = new MapMarkerData(DeviceAlert.NO_ACTION, MarkerVersion.NORMAL, R.drawable.ic_lost_small_red);
         break;
      case BROKEN:
         result = new MapMarkerData(DeviceAlert.NO_ACTION, MarkerVersion.NORMAL, R.drawable.ic_wrench_small);
         break;
      default:
         DeviceAlert action = DeviceAlert.NO_ACTION;
         MarkerVersion version = DeviceAlert.Companion.getVersion(alert);
         result = new MapMarkerData(action, version, null);
      }

      return result;
   }

   private final DeviceAlert applySleepyState(Device device, DeviceAlert alert, int zoom, Function1<? super VehicleStateFilter, Boolean> filter) {
      // Last activity is the rent time (or deploy time), unless a later booster action exists
      DateTime lastRent;
      try {
         lastRent = DateTime.parse(DeviceExtensionsKt.getDeviceProperty(device, "lastRentTime"));
      } catch (Throwable error) {
         lastRent = null;
      }

      DateTime lastActivity = lastRent != null ? lastRent.withZone(DateTimeZone.UTC) : null;
      if (lastActivity == null) {
         DateTime deployed;
         try {
            deployed = DateTime.parse(DeviceExtensionsKt.getDeviceProperty(device, "deployTime"));
         } catch (Throwable error) {
            deployed = null;
         }

         lastActivity = deployed != null ? deployed.withZone(DateTimeZone.UTC) : null;
      }

      DateTime lastBooster;
      try {
         lastBooster = DateTime.parse(DeviceExtensionsKt.getDeviceProperty(device, "last_booster_action"));
      } catch (Throwable error) {
         lastBooster = null;
      }

      DateTime boosterTime = lastBooster != null ? lastBooster.withZone(DateTimeZone.UTC) : null;
      // A booster time wins when it is later than the rent or deploy time, or when neither of
      // those exists.
      if (boosterTime != null && (lastActivity == null || boosterTime.compareTo(lastActivity) > 0)) {
         lastActivity = boosterTime;
      }

      DateTime now = DateTime.now(DateTimeZone.UTC);
      // With no timestamp at all, idle time is measured from the epoch, which far exceeds the
      // limit, so the alert turns sleepy.
      long idleMillis = now.getMillis() - (lastActivity != null ? lastActivity.getMillis() : 0L);
      // The limit is zoom * 60 minutes and toMinutes truncates, so with zoom 3 the alert becomes
      // sleepy at 181 idle minutes but not at 180.
      boolean checkLastBoosterAction = TimeUnit.MILLISECONDS.toMinutes(idleMillis) > zoom * 60;
      if (checkLastBoosterAction) {
         DeviceAlert sleepyAlert = DeviceAlert.Companion.withVersion(alert, MarkerVersion.SLEEPY);
         // withVersion can give null when no sleepy variant exists, and the original alert is then
         // kept.
         if (sleepyAlert != null) {
            alert = sleepyAlert;
         }
      }

      // With ZZZ on, only sleepy alerts survive; with it off, every alert passes.
      return !filter.invoke(VehicleStateFilter.ZZZ) || DeviceAlert.Companion.getVersion(alert) == MarkerVersion.SLEEPY ? alert : null;
   }

   /**
    * With ZZZ on, staleness is ignored and only SLEEPY alerts pass. Otherwise a stale device is
    * shown in its OFFLINE version when OFFLINE is enabled and hidden when it is not, and a fresh
    * device is kept only while ONLINE is enabled.
    */
   private final DeviceAlert applyFilter(Device device, DeviceAlert alert, int offlineThreshold, Function1<? super VehicleStateFilter, Boolean> filter) {
      if (filter.invoke(VehicleStateFilter.ZZZ)) {
         return DeviceAlert.Companion.getVersion(alert) != MarkerVersion.SLEEPY ? null : alert;
      }

      boolean stale = this.isStale(device, offlineThreshold);
      DeviceAlert result = alert;
      if (stale && filter.invoke(VehicleStateFilter.OFFLINE)) {
         // A null from withVersion here hides the marker.
         result = DeviceAlert.Companion.withVersion(alert, MarkerVersion.OFFLINE);
      } else if (stale || !filter.invoke(VehicleStateFilter.ONLINE)) {
         result = null;
      }

      return result;
   }

   private final boolean isStale(Device device, int offlineThreshold) {
      // A missing last update counts as stale. The elapsed time uses the KronosTime clock and
      // integer division, so 119 seconds count as 1 minute.
      Date date = device.getLastUpdate();
      // Minutes since the last update
      return date == null || (KronosTime.instance.now() - date.getTime()) / 1000 / 60 > offlineThreshold;
   }

   public BikeStatusResolver(Context context, List<Device> devices, List<DeviceLocation> devicePosition, int zoom, boolean hideStatusles, Function1<? super VehicleStateFilter, Boolean> filter) {
      super(context, devices, devicePosition, zoom, hideStatusles);
      // The cast only narrows the wildcard type, and the callback is only ever invoked with
      // VehicleStateFilter values.
      this.filter = (Function1<VehicleStateFilter, Boolean>) filter;
      this.criticalThreshold = ThresholdQrKt.thresholdValue(Threshold.CRITICAL);
      this.lowThreshold = ThresholdQrKt.thresholdValue(Threshold.LOW);
      this.fullThreshold = ThresholdQrKt.thresholdValue(Threshold.FULL);
      this.offlineThreshold = ThresholdQrKt.thresholdValue(Threshold.OFFLINE);
      // Uses the superclass icon provider, which is available because super(...) has already run.
      this.idleLimit = this.getIconProvider().getNoActionDays();
   }
}
