/*
 * Implements ProfileApi as a thin pass-through to the injected remote source. Each method forwards
 * its arguments unchanged and returns that call's Single or Completable, with no caching or
 * mapping. Kotlin null checks on string arguments throw before any remote call is made.
 */
package app.data.repository;

import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.device.DevicePosition;
import com.fentetix.bolt.domain.model.geofence.Radar;
import com.fentetix.bolt.domain.model.trucker.TruckerDaysHistory;
import com.fentetix.bolt.domain.model.scooter.ScooterInfoDto;

import app.data.bolt.BoltRepository;
import app.api.ProfileApi;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public final class TruckerRepositoryImpl implements ProfileApi {
    private final BoltRepository remoteDataSource;

    /**
     * Rejects a null source at construction rather than on first use.
     */
    public TruckerRepositoryImpl(BoltRepository truckerRemoteDataSource) {
        Intrinsics.checkNotNullParameter(truckerRemoteDataSource, "truckerRemoteDataSource");
        this.remoteDataSource = truckerRemoteDataSource;
    }

    @Override
    public Single<TruckerDaysHistory> fetchProfileStats() {
        // Profile stats come from the remote ride history call.
        return this.remoteDataSource.loadRideHistory();
    }

    @Override
    public Single<List<DevicePosition>> fetchProfileDevices(int type) {
        return this.remoteDataSource.loadDevices(type);
    }

    @Override
    public Single<Radar> fetchProfileDetails(String radarGeofenceCode) {
        Intrinsics.checkNotNullParameter(radarGeofenceCode, "radarGeofenceCode");
        return this.remoteDataSource.loadCityRadar(radarGeofenceCode);
    }

    @Override
    public Single<UserDto> getProfile() {
        // Uses fetchProfileKasutaja, while fetchCurrentProfile uses the plain fetchProfile call.
        return this.remoteDataSource.fetchProfileKasutaja();
    }

    @Override
    public Single<UserDto> fetchCurrentProfile() {
        return this.remoteDataSource.fetchProfile();
    }

    @Override
    public Single<ScooterInfoDto> fetchProfile(String qrCode) {
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        return this.remoteDataSource.loadScooterInfo(qrCode);
    }

    @Override
    public Single<UserDto> updateProfile(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        return this.remoteDataSource.fetchUserByToken(code);
    }

    /**
     * Forwards to fetchUserByCode on the remote source, and callers get back the user it emits.
     */
    @Override
    public Single<UserDto> deleteProfile(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        return this.remoteDataSource.fetchUserByCode(code);
    }

    /**
     * Maps to releasing the scooter for qrCode on the remote source.
     */
    @Override
    public Completable removeProfile(String qrCode) {
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        return this.remoteDataSource.releaseScooter(qrCode);
    }

    /**
     * qrCode and comment must be non-null, but scooterCondition is not checked, so a null passes
     * through to the remote call.
     */
    @Override
    public Completable changeProfile(String qrCode, String scooterCondition, String comment) {
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        Intrinsics.checkNotNullParameter(comment, "comment");
        return this.remoteDataSource.submitQrComment(qrCode, scooterCondition, comment);
    }
}
