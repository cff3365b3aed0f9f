/*
 * Declares profile calls, all as RxJava sources: Singles that emit one DTO each, half of them
 * UserDto, and two Completable commands with no result.
 */
package app.api;

import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.device.DevicePosition;
import com.fentetix.bolt.domain.model.geofence.Radar;
import com.fentetix.bolt.domain.model.scooter.ScooterInfoDto;
import com.fentetix.bolt.domain.model.trucker.TruckerDaysHistory;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ProfileApi {
    Single<Radar> fetchProfileDetails(String id);
    Single<UserDto> fetchCurrentProfile();
    Single<ScooterInfoDto> fetchProfile(String id);
    Single<UserDto> updateProfile(String updateProfile);
    Single<UserDto> deleteProfile(String deleteProfile);
    Single<TruckerDaysHistory> fetchProfileStats();
    /**
     * Emits a list of DevicePosition for the given int page.
     */
    Single<List<DevicePosition>> fetchProfileDevices(int page);
    Single<UserDto> getProfile();
    /**
     * Completes with no value, so the outcome comes only as completion or an error.
     */
    Completable changeProfile(String changeProfile, String oldValue, String newValue);
    Completable removeProfile(String id);
}
