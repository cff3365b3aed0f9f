/*
 * Function that converts the server device statistics into the domain GeofenceDeviceStats, the
 * second input to loadCityRadar's zip.
 */
package app.data.bolt;

import com.fentetix.bolt.domain.model.geofence.GeofenceDeviceStats;

import app.mapper.detail.DetailMapperKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class StatsDevicesMapper<T, R> implements Function<com.fentetix.bolt.boltserver.model.GeofenceDeviceStats, GeofenceDeviceStats> {
    public static final StatsDevicesMapper INSTANCE = new StatsDevicesMapper();

    StatsDevicesMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final GeofenceDeviceStats apply(com.fentetix.bolt.boltserver.model.GeofenceDeviceStats it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return DetailMapperKt.toDomainSummary(it);
    }
}
