/*
 * Builds a Sponsor from the sponsor fields of geofence attributes. GetGeofenceDetails uses it with
 * map.
 */
package app.usecase;

import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;
import com.fentetix.bolt.domain.model.rental.Sponsor;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class GeofenceDetailsMapper<T, R> implements Function<GeofenceAttributes, Sponsor> {
    public static final GeofenceDetailsMapper INSTANCE;

    @Override
    public final Sponsor apply(GeofenceAttributes it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Passes text, light logo URL and dark logo URL in that order and as they are, with no
        // defaults for missing values.
        return new Sponsor(it.getSponsorText(), it.getSponsorLightLogoUrl(), it.getSponsorDarkLogoUrl());
    }

    static {
        GeofenceDetailsMapper mapper = new GeofenceDetailsMapper();
        INSTANCE = mapper;
    }
}
