/*
 * Maps geofence attributes to their age-verification-required flag, for use with map on a geofence
 * Single. It holds no state, so the one static instance serves every caller.
 */
package app.usecase;

import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class AgeVerificationMapper<T, R> implements Function<GeofenceAttributes, Boolean> {
    public static final AgeVerificationMapper INSTANCE;

    @Override
    public final Boolean apply(GeofenceAttributes it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.isAgeVerificationRequired();
    }

    static {
        AgeVerificationMapper mapper = new AgeVerificationMapper();
        INSTANCE = mapper;
    }
}
