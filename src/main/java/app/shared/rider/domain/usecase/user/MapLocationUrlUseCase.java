/*
 * Turns a latitude and longitude into a directions URL string, returned in a Single. buildSingle
 * takes a Params value holding the two coordinates, and Params compares and hashes by those
 * coordinates.
 */
package app.shared.rider.domain.usecase.user;

import app.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;

import java.util.Locale;

/**
 * Builds the web address of a route to the given location, which a maps or navigation app opens.
 */
public final class MapLocationUrlUseCase extends ParamSingleUseCase<MapLocationUrlUseCase.Params, String> {

    public MapLocationUrlUseCase() {
    }

    /**
     * fromCallable defers the formatting until subscription, and %.6f rounds each coordinate to
     * six decimals, so 52.5200066 becomes 52.520007.
     */
    @Override
    protected Single<String> buildSingle(Params params) {
        // Locale.US keeps the decimal point whatever the device language is.
        return Single.fromCallable(() -> String.format(Locale.US,
                "https://www.google.com/maps/dir/?api=1&destination=%.6f,%.6f",
                params.getLat(), params.getLng()));
    }

    public static final class Params {
        private final double lat;
        private final double lng;

        public Params(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public final double getLat() {
            return lat;
        }

        public final double getLng() {
            return lng;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Params)) {
                return false;
            }
            Params other = (Params) o;
            // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // keeps equals consistent with hashCode.
            return Double.compare(lat, other.lat) == 0 && Double.compare(lng, other.lng) == 0;
        }

        @Override
        public int hashCode() {
            return 31 * Double.hashCode(lat) + Double.hashCode(lng);
        }

        @Override
        public String toString() {
            return "Params(lat=" + lat + ", lng=" + lng + ")";
        }
    }
}
