/*
 * Releases a scooter identified by its QR code by calling ProfileApi.removeProfile and returning
 * its Completable directly. Params wraps the required QR code and compares by value. Nothing else
 * happens on success: no user or cache update is made. The Completable therefore completes or
 * fails exactly as removeProfile does.
 */
package app.usecase.trucker;

import app.api.ProfileApi;
import app.usecase.base.ParamCompletableUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

public final class ReleaseScooterUseCase extends ParamCompletableUseCase<ReleaseScooterUseCase.Params> {
    private final ProfileApi truckerRepository;

    public ReleaseScooterUseCase(ProfileApi truckerRepository) {
        Intrinsics.checkNotNullParameter(truckerRepository, "truckerRepository");
        this.truckerRepository = truckerRepository;
    }

    @Override
    protected Completable buildCompletable(Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The Completable from removeProfile is passed through without added operators, so success
        // and failure come only from the repository.
        return this.truckerRepository.removeProfile(params.getQrCode());
    }

    public static final class Params {
        private final String qrCode;

        public Params(String qrCode) {
            // A null QR code throws here, so removeProfile always receives a non-null string.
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
                    // Value equality on qrCode alone, checked null-tolerantly; consistent with
                    // hashCode.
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
