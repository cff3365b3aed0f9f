/*
 * Looks up a radar geofence by its code through ProfileApi.fetchProfileDetails and returns the
 * resulting Radar as a Single. Params carries the code, which must not be null, and compares by
 * value. The Single from the repository is returned as is, with no caching, mapping or error
 * handling added. Errors and the emitted Radar pass straight through to whoever subscribes.
 */
package app.usecase.trucker;

import app.api.ProfileApi;
import app.usecase.base.ParamSingleUseCase;

import com.fentetix.bolt.domain.model.geofence.Radar;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class GetGeofenceUseCase extends ParamSingleUseCase<GetGeofenceUseCase.Params, Radar> {
    private final ProfileApi truckerRepository;

    public static final class Params {
        private final String radarGeofenceCode;

        public Params(String radarGeofenceCode) {
            // Rejecting null here means getRadarGeofenceCode always yields a non-null string to
            // the repository call.
            Intrinsics.checkNotNullParameter(radarGeofenceCode, "radarGeofenceCode");
            this.radarGeofenceCode = radarGeofenceCode;
        }

        public final String getRadarGeofenceCode() {
            return this.radarGeofenceCode;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Params) {
                    // Equality and hashCode both use only radarGeofenceCode; a null code would
                    // hash to 0, but the constructor never allows one.
                    if (Intrinsics.areEqual(this.radarGeofenceCode, ((Params) obj).radarGeofenceCode)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.radarGeofenceCode;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "Params(radarGeofenceCode=" + this.radarGeofenceCode + ")";
        }
    }

    public GetGeofenceUseCase(ProfileApi truckerRepository) {
        Intrinsics.checkNotNullParameter(truckerRepository, "truckerRepository");
        this.truckerRepository = truckerRepository;
    }

    @Override
    protected Single<Radar> buildSingle(Params params) {
        // Throws if params is null, before any repository call is made.
        Intrinsics.checkNotNullParameter(params, "params");
        // The same Single from fetchProfileDetails is returned unchanged, so its timing, threading
        // and errors are whatever ProfileApi gives.
        return this.truckerRepository.fetchProfileDetails(params.getRadarGeofenceCode());
    }
}
