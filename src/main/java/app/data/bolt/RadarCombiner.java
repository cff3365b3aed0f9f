/*
 * BiFunction for loadCityRadar's zip that joins city stats and device stats into one Radar.
 */
package app.data.bolt;

import com.fentetix.bolt.domain.model.geofence.CityStats;
import com.fentetix.bolt.domain.model.geofence.GeofenceDeviceStats;
import com.fentetix.bolt.domain.model.geofence.Radar;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

final class RadarCombiner<T1, T2, R> implements BiFunction<CityStats, GeofenceDeviceStats, Radar> {
    public static final RadarCombiner INSTANCE = new RadarCombiner();

    RadarCombiner() {
    }

    @Override // io.reactivex.functions.BiFunction
    public final Radar apply(CityStats cityStats, GeofenceDeviceStats statsDevices) {
        Intrinsics.checkNotNullParameter(cityStats, "cityStats");
        Intrinsics.checkNotNullParameter(statsDevices, "statsDevices");
        // City name and the three last-updated fields all come from the city stats; the device
        // stats are only stored in the Radar.
        return new Radar(cityStats.getCity(), cityStats, statsDevices, cityStats.getLastUpdated(), cityStats.getLastUpdatedDateTime(), cityStats.getLastUpdatedTimezone());
    }
}
