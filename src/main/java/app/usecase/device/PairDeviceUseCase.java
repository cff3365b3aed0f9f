/*
 * Pairs a device from a scanned QR code: buildCompletable asks the device API for the tenant user
 * tied to the code, stores that user through the user API, and reports only success or failure.
 * Params wraps the code as a value object, so two Params with the same code are equal and hash
 * alike. Both API references are set once at construction and used by every stream this object
 * builds.
 */
package app.usecase.device;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.DeviceApi;
import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PairDeviceUseCase extends ParamCompletableUseCase<PairDeviceUseCase.Params> {

    private final DeviceApi deviceRepository;

    private final UserApi userRepository;

    public PairDeviceUseCase(@NotNull DeviceApi deviceRepository, @NotNull UserApi userRepository) {
        // Each dependency is rejected at once if null, so a later build never fails on a missing
        // API.
        Intrinsics.checkParameterIsNotNull(deviceRepository, "deviceRepository");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        this.deviceRepository = deviceRepository;
        this.userRepository = userRepository;
    }

    @Override
    protected Completable buildCompletable(@NotNull Params params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Caching is a side effect inside map, and Unit is returned only because map needs a
        // non-null value. ignoreElement then drops that value, so the Completable completes after
        // cacheUser returns, or errors if the fetch or cacheUser throws.
        Completable ignoreElement = deviceRepository
            .fetchDeviceTenant(params.getQrCode())
            .map((UserDto user) -> {
                Intrinsics.checkParameterIsNotNull(user, "user");
                userRepository.cacheUser(user);
                return Unit.INSTANCE;
            })
            .ignoreElement();
        Intrinsics.checkExpressionValueIsNotNull(ignoreElement, "deviceRepository\n       …         .ignoreElement()");
        return ignoreElement;
    }

    public static final class Params {

        private final String qrCode;

        @NotNull
        public final String getQrCode() {
            return qrCode;
        }

        public Params(@NotNull String qrCode) {
            Intrinsics.checkParameterIsNotNull(qrCode, "qrCode");
            this.qrCode = qrCode;
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this != object) {
                if (object instanceof Params) {
                    Params other = (Params) object;
                    return Intrinsics.areEqual(this.qrCode, other.qrCode);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String code = this.qrCode;
            return code != null ? code.hashCode() : 0;
        }

        @NotNull
        public String toString() {
            return "Params(qrCode=" + this.qrCode + ")";
        }

    }

}
