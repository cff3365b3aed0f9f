/*
 * Function that turns the server CityStats model into the domain CityStats, used on the first
 * branch of loadCityRadar.
 */
package app.data.bolt;

import app.mapper.detail.DetailMapperKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class CityStatsMapper<T, R> implements Function<com.fentetix.bolt.boltserver.model.CityStats, com.fentetix.bolt.domain.model.geofence.CityStats> {
    public static final CityStatsMapper INSTANCE = new CityStatsMapper();

    CityStatsMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final com.fentetix.bolt.domain.model.geofence.CityStats apply(com.fentetix.bolt.boltserver.model.CityStats it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return DetailMapperKt.toDomainDetail(it);
    }
}
