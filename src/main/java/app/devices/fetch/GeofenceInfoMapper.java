/*
 * Stateless converter used with RxJava map: it copies five fields of a GeofenceAttributes into a
 * new ZoneInfoDto, and the shared INSTANCE serves every call.
 */
package app.devices.fetch;

import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;
import com.fentetix.bolt.domain.model.geofenceattributes.ZoneInfoDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class GeofenceInfoMapper<T, R> implements Function<GeofenceAttributes, ZoneInfoDto> {
    public static final GeofenceInfoMapper INSTANCE = new GeofenceInfoMapper<>();

    @Override
    public final ZoneInfoDto apply(GeofenceAttributes attr) {
        Intrinsics.checkNotNullParameter(attr, "attr");
        // Constructor order is renting start and end, the GotchaBike start and end, then the fine
        // amount.
        return new ZoneInfoDto(attr.getRentingStartTime(), attr.getRentingEndTime(), attr.getRentingStartTimeGotchaBike(), attr.getRentingEndTimeGotchaBike(), attr.getCytaLioFineAmount());
    }
}
