/*
 * Resolves a QR code to a DevicePosition via fetchDeviceByCode and returns that Single directly;
 * no caching or transformation happens here.
 */
package app.usecase.device;

import app.api.DeviceApi;
import app.usecase.base.ParamSingleUseCase;

import com.fentetix.bolt.domain.model.device.DevicePosition;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class GetDeviceByQrCodeUseCase extends ParamSingleUseCase<GetDeviceByQrCodeUseCase.GetDeviceByQrCodeParams, DevicePosition> {

  private final DeviceApi deviceRepository;

  public GetDeviceByQrCodeUseCase(DeviceApi deviceRepository) {
    this.deviceRepository = deviceRepository;
  }

  @Override
  protected Single<DevicePosition> buildSingle(GetDeviceByQrCodeParams params) {
    // The QR code is read when execute runs, not when the returned Single is subscribed.
    return deviceRepository.fetchDeviceByCode(params.getQrCode());
  }

  /**
   * Immutable wrapper for the QR code; equals and hashCode depend on qrCode alone, compared
   * null-safely with Intrinsics.areEqual, and a null code hashes to 0.
   */
  public static final class GetDeviceByQrCodeParams {

    private final String qrCode;

    public final String getQrCode() {
      return this.qrCode;
    }

    public GetDeviceByQrCodeParams(String qrCode) {
      this.qrCode = qrCode;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof GetDeviceByQrCodeParams)) {
        return false;
      }
      GetDeviceByQrCodeParams that = (GetDeviceByQrCodeParams) other;
      return Intrinsics.areEqual(this.qrCode, that.qrCode);
    }

    @Override
    public int hashCode() {
      return this.qrCode != null ? this.qrCode.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(qrCode=" + this.qrCode + ")";
    }

  }
}
