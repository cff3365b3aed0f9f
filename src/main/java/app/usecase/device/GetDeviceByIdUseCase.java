/*
 * Wraps a numeric device id in GetDeviceByIdParams and returns fetchDeviceById's Maybe<Device>
 * unchanged, adding no side effects.
 */
package app.usecase.device;

import app.api.DeviceApi;
import app.usecase.base.ParamMaybeUseCase;

import com.fentetix.bolt.domain.model.device.Device;

import io.reactivex.Maybe;

public final class GetDeviceByIdUseCase extends ParamMaybeUseCase<GetDeviceByIdUseCase.GetDeviceByIdParams, Device> {

  private final DeviceApi deviceRepository;

  public GetDeviceByIdUseCase(DeviceApi deviceRepository) {
    this.deviceRepository = deviceRepository;
  }

  @Override
  protected Maybe<Device> buildMaybe(GetDeviceByIdParams params) {
    return deviceRepository.fetchDeviceById(params.getDeviceId());
  }

  public static final class GetDeviceByIdParams {
    private final long deviceId;

    public final long getDeviceId() {
      return this.deviceId;
    }

    /**
     * Equality depends only on this primitive id, so no null handling is needed.
     */
    public GetDeviceByIdParams(long id) {
      this.deviceId = id;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GetDeviceByIdParams)) {
        return false;
      }
      GetDeviceByIdParams that = (GetDeviceByIdParams) other;
      return this.deviceId == that.deviceId;
    }

    @Override
    public int hashCode() {
      // Folds the high 32 bits onto the low 32, matching Long.hashCode: id 5 gives 5, and id
      // 4294967296 (1L << 32) gives 1.
      return (int) (this.deviceId ^ (this.deviceId >>> 32));
    }

    @Override
    public String toString() {
      return "Params(id=" + this.deviceId + ")";
    }

  }
}
