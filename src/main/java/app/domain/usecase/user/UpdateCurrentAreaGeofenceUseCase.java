/*
 * Builds a Completable that asks UserApi.fetchUserById for a user, passing the area geofence's id.
 * On success it caches that user, sets the geofence as active in BoltState, and hands its id to
 * Analytics, in that order. ignoreElement then drops the user, so subscribers see only completion
 * or the request's error. Params carries the one required geofence and is compared by it.
 */
package app.domain.usecase.user;

import analytics.Analytics;
import bolt.state.BoltState;
import com.fentetix.bolt.domain.model.GeofenceDto;

import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

/**
 * Makes the given area the user's current geofence: stores its id as the user's curGeoId on the
 * server, caches the returned user, then keeps the area as the active geofence and records its id
 * in analytics.
 */
public final class UpdateCurrentAreaGeofenceUseCase extends ParamCompletableUseCase<UpdateCurrentAreaGeofenceUseCase.Params> {

    private final UserApi userRepository;
    private final BoltState appState;

    public UpdateCurrentAreaGeofenceUseCase(UserApi userRepository, BoltState appState) {
        this.userRepository = userRepository;
        this.appState = appState;
    }

    @Override
    protected Completable buildCompletable(Params params) {
        // Rejects a null params before any request is set up.
        Intrinsics.checkNotNullParameter(params, "params");
        GeofenceDto areaGeofence = params.getAreaGeofence();
        // Nothing is stored locally when the server update fails.
        return userRepository.fetchUserById(areaGeofence.getId()).doOnSuccess(user -> {
            // Runs on the thread that delivers the success. If cacheUser throws, the geofence and
            // analytics steps are skipped and the Completable fails with that error.
            userRepository.cacheUser(user);
            appState.setActiveGeofence(areaGeofence);
            Analytics.instance.setAreaGeofenceId(areaGeofence.getId());
        }).ignoreElement();
    }

    public static final class Params {
        private final GeofenceDto areaGeofence;

        public Params(GeofenceDto areaGeofence) {
            // A null geofence is rejected here, so getAreaGeofence never returns null for a
            // constructed Params.
            Intrinsics.checkNotNullParameter(areaGeofence, "areaGeofence");
            this.areaGeofence = areaGeofence;
        }

        public final GeofenceDto getAreaGeofence() {
            return this.areaGeofence;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Two Params are equal when the other object is a Params whose geofence is equal by
            // GeofenceDto.equals. hashCode below uses the same field, so equal Params produce
            // equal hashes.
            return o instanceof Params && Intrinsics.areEqual(areaGeofence, ((Params) o).areaGeofence);
        }

        @Override
        public int hashCode() {
            return areaGeofence != null ? areaGeofence.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(areaGeofence=" + areaGeofence + ")";
        }
    }
}
