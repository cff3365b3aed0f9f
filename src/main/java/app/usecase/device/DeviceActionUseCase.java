/*
 * Asks the device repository for the DeviceAction that results from the given action string on the
 * device identified by a QR code, returning getDeviceStatus's Single untouched with no caching or
 * side effects. DeviceActionParams bundles both inputs as a value object.
 */
package app.usecase.device;

import app.api.DeviceApi;
import app.usecase.base.ParamSingleUseCase;

import com.fentetix.bolt.domain.model.device.DeviceAction;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceActionUseCase extends
    ParamSingleUseCase<DeviceActionUseCase.DeviceActionParams, DeviceAction> {

  private final DeviceApi deviceRepository;

  public DeviceActionUseCase(DeviceApi deviceRepository) {
    this.deviceRepository = deviceRepository;
  }

  @Override
  protected Single<DeviceAction> buildSingle(DeviceActionParams params) {
    return deviceRepository.getDeviceStatus(params.getQrCode(), params.getAction());
  }

  public static final class DeviceActionParams {

    private final String qrCode;

    public final String getQrCode() {
      return this.qrCode;
    }

    private final String action;

    public final String getAction() {
      return this.action;
    }

    public DeviceActionParams(String qrCode, String action) {
      this.qrCode = qrCode;
      this.action = action;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof DeviceActionParams)) {
        return false;
      }
      DeviceActionParams that = (DeviceActionParams) other;
      // Both fields must match, each compared null-safely with Intrinsics.areEqual.
      return Intrinsics.areEqual(this.qrCode, that.qrCode)
          && Intrinsics.areEqual(this.action, that.action);
    }

    @Override
    public int hashCode() {
      // Combines field hashes as 31 * hash(qrCode) + hash(action), nulls counting as 0; with both
      // null the result is 0, and with only qrCode null it is just the action's hash.
      int result = (this.qrCode != null ? this.qrCode.hashCode() : 0) * 31;
      return result + (this.action != null ? this.action.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "Params(qrCode=" + this.qrCode + ", action=" + this.action + ")";
    }

  }
}
