/*
 * Turns the server event stream into one where each message event first drives device syncing and
 * position reporting, and is then rebuilt from freshly fetched device positions. Other events pass
 * through unchanged. Renting permissions come from two other use cases zipped together. For a
 * truck user, every device in the event is unlinked. Otherwise, the renting flags narrow the
 * unlink list.
 */
package app.usecase.session;

import com.fentetix.bolt.domain.enums.DomainVehicleType;
import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.renting.RentingEnabled;
import com.fentetix.bolt.domain.model.events.StreamEvent;

import app.api.DeviceApi;
import app.api.ServerApi;
import app.api.UserApi;
import app.domain.extensions.VehicleTypeKt;
import app.usecase.base.ParamObservableUseCase;
import app.usecase.renting.IsDefaultRentingEnabledUseCase;
import app.usecase.renting.IsGotchaBikeRentingEnabledUseCase;
import app.util2.VehicleTypes;

import kotlin.collections.CollectionsKt;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public final class VehicleRentingUpdateUseCase extends
    ParamObservableUseCase<VehicleRentingUpdateUseCase.PopulateParkingHubsParams, StreamEvent> {

  /**
   * Carries one flag, compared and hashed by value.
   */
  public static final class PopulateParkingHubsParams {

    private final boolean populateParkingHubs;

    public PopulateParkingHubsParams(boolean populateParkingHubs) {
      this.populateParkingHubs = populateParkingHubs;
    }

    public final boolean getPopulateParkingHubs() {
      return populateParkingHubs;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o instanceof PopulateParkingHubsParams) {
        PopulateParkingHubsParams other = (PopulateParkingHubsParams) o;
        if (populateParkingHubs == other.populateParkingHubs) {
          return true;
        }
      }
      return false;
    }

    @Override
    public int hashCode() {
      return populateParkingHubs ? 1 : 0;
    }

    @Override
    public String toString() {
      return "Params(populateParkingHubs=" + populateParkingHubs + ")";
    }
  }

  private final ServerApi sessionRepository;
  private final UserApi userRepository;
  private final DeviceApi deviceRepository;
  private final IsDefaultRentingEnabledUseCase isDefaultRentingEnabledUseCase;
  private final IsGotchaBikeRentingEnabledUseCase isGotchaBikeRentingEnabledUseCase;

  public VehicleRentingUpdateUseCase(IsDefaultRentingEnabledUseCase isDefaultRentingEnabledUseCase,
                                     IsGotchaBikeRentingEnabledUseCase isGotchaBikeRentingEnabledUseCase,
                                     ServerApi sessionRepository,
                                     UserApi userRepository,
                                     DeviceApi deviceRepository) {

    this.isDefaultRentingEnabledUseCase = isDefaultRentingEnabledUseCase;
    this.isGotchaBikeRentingEnabledUseCase = isGotchaBikeRentingEnabledUseCase;
    this.sessionRepository = sessionRepository;
    this.userRepository = userRepository;
    this.deviceRepository = deviceRepository;
  }

  /**
   * Fetches the device list once and maps it, through a DevicePositionsMapper bound to the
   * incoming event, into a new message event.
   */
  private Observable<StreamEvent.StreamMessageEvent> loadDevicePositions(StreamEvent.StreamMessageEvent event) {
    return deviceRepository.fetchDevices()
        .map(new DevicePositionsMapper(event))
        .toObservable();
  }

  private Completable syncDeviceRentingStatus(StreamEvent.StreamMessageEvent streamEvent) {
    return userRepository.fetchUserAttributes()
        .flatMapCompletable(attr -> {
          // For a truck user, a null device list is passed on as an empty list.
          if (attr.isTruck()) {
            return deviceRepository.unlinkDevices(
                streamEvent.getDevices() == null ? CollectionsKt.emptyList() : streamEvent.getDevices());
          } else {
            // The unlink list starts as every device in the event, and each disabled flag then
            // removes a group from it.
            return loadRentingEnabledStatus().flatMapCompletable(rentingEnabled -> {
              boolean defaultRentingEnabled = rentingEnabled.isDefaultRentingEnabled();
              boolean gotchaBikeRentingEnabled = rentingEnabled.isGotchaBikeRentingEnabled();

              List<Device> devicesToUnlink = streamEvent.getDevices();

              // With default renting off, devices whose vehicle type is in the supported set are
              // dropped, keeping only other types.
              if (!defaultRentingEnabled && devicesToUnlink != null) {
                devicesToUnlink = CollectionsKt.filter(devicesToUnlink,
                    device -> !VehicleTypes.instance.getSupportedTypes().contains(
                        VehicleTypeKt.toVehicleType(device))
                );
              }

              // With gotcha-bike renting off, gotcha bikes are dropped too; with both flags on,
              // neither filter runs and every device in the event stays in the list.
              if (!gotchaBikeRentingEnabled && devicesToUnlink != null) {
                devicesToUnlink = CollectionsKt.filter(devicesToUnlink,
                    device -> VehicleTypeKt.toVehicleType(device) !=
                        DomainVehicleType.GOTCHA_BIKE
                );
              }

              // A null or emptied list skips the unlink call.
              if (devicesToUnlink == null || devicesToUnlink.isEmpty()) {
                return Completable.complete();
              }

              return deviceRepository.unlinkDevices(devicesToUnlink);
            });
          }
        });
  }

  private Single<RentingEnabled> loadRentingEnabledStatus() {
    // Single.zip waits for both flag results and fails if either fails; the zipper receives the
    // default flag first.
    return Single.zip(
        isDefaultRentingEnabledUseCase.execute(),
        isGotchaBikeRentingEnabledUseCase.execute(),
        RentingEnabledZipper.INSTANCE
    );
  }

  private Observable<StreamEvent> deferRentingEvent(StreamEvent event) {
    // defer builds the work only at subscription, so nothing runs until the event reaches this
    // stage of flatMap.
    return Completable.defer(() -> {
      if (event instanceof StreamEvent.StreamMessageEvent) {
        // andThen subscribes in order, so syncing completes before positions are reported.
        return syncDeviceRentingStatus((StreamEvent.StreamMessageEvent) event)
            .andThen(unlockDevices((StreamEvent.StreamMessageEvent) event));
      } else {
        return Completable.complete();
      }
    }).andThen(Observable.just(event));
  }

  private Completable unlockDevices(StreamEvent.StreamMessageEvent event) {
    // Null or empty positions mean nothing is reported.
    boolean noPositions = event.getPositions() == null || event.getPositions().isEmpty();
    if (!noPositions) {
      return deviceRepository.reportDevices(event.getPositions());
    } else {
      return Completable.complete();
    }
  }

  @Override
  protected Observable<StreamEvent> buildObservable(PopulateParkingHubsParams params) {

    // The params flag is handed to the server stream unchanged.
    return sessionRepository.observeServers(params.getPopulateParkingHubs())
        .flatMap(event -> deferRentingEvent(event))
        .flatMap(event -> {
          if (event instanceof StreamEvent.StreamMessageEvent) {
            return loadDevicePositions((StreamEvent.StreamMessageEvent) event);
          } else {
            return Observable.just(event);
          }
        });
  }
}
