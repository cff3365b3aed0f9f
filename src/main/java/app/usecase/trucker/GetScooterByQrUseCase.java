/*
 * Fetches ScooterInfoDto for a scanned QR code by passing the code to ProfileApi.fetchProfile and
 * returning that Single unchanged. Params holds the QR code, which must not be null. Params is
 * compared by value, so two requests for the same code produce equal Params objects. Nothing is
 * cached or transformed here, and any error from the repository reaches the subscriber as is.
 */
package app.usecase.trucker;

import app.api.ProfileApi;
import app.usecase.base.ParamSingleUseCase;

import com.fentetix.bolt.domain.model.scooter.ScooterInfoDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class GetScooterByQrUseCase extends ParamSingleUseCase<GetScooterByQrUseCase.Params, ScooterInfoDto> {
    private final ProfileApi truckerRepository;

    public GetScooterByQrUseCase(ProfileApi truckerRepository) {
        Intrinsics.checkNotNullParameter(truckerRepository, "truckerRepository");
        this.truckerRepository = truckerRepository;
    }

    @Override
    protected Single<ScooterInfoDto> buildSingle(Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The QR code goes to fetchProfile exactly as given, with no trimming or format check.
        return this.truckerRepository.fetchProfile(params.getQrCode());
    }

    public static final class Params {
        private final String qrCode;

        public Params(String qrCode) {
            // Throws on a null QR code, so getQrCode never returns null.
            Intrinsics.checkNotNullParameter(qrCode, "qrCode");
            this.qrCode = qrCode;
        }

        public final String getQrCode() {
            return this.qrCode;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Params) {
                    // Equal exactly when qrCode strings are equal; hashCode uses only qrCode,
                    // matching this rule.
                    if (Intrinsics.areEqual(this.qrCode, ((Params) obj).qrCode)) {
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
            String str = this.qrCode;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "Params(qrCode=" + this.qrCode + ")";
        }
    }
}
