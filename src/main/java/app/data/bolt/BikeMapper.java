/*
 * Converts a server RideInfo into the domain RidePath through ModelMappersKt.toRideDetailDto;
 * ReceiptRepository.fetchBike applies the shared INSTANCE to the first ride the API returns.
 */
package app.data.bolt;

import app.core.util.ModelMappersKt;

import com.fentetix.bolt.boltserver.model.RideInfo;
import com.fentetix.bolt.domain.model.ride.RidePath;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class BikeMapper<T, R> implements Function<RideInfo, RidePath> {
    public static final BikeMapper INSTANCE = new BikeMapper();

    BikeMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final RidePath apply(RideInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ModelMappersKt.toRideDetailDto(it);
    }
}
