/*
 * Reports a scooter's condition by passing its QR code, an optional state and a comment to
 * ProfileApi.changeProfile. The resulting Completable is returned without change. Params groups
 * the three values and compares all of them by value. Only qrCode and comment are checked for
 * null; state may be null, and it is passed on to the repository as is. No caching or other
 * follow-up happens after the report.
 */
package app.usecase.trucker;

import app.api.ProfileApi;
import app.usecase.base.ParamCompletableUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

public final class ReportScooterUseCase extends ParamCompletableUseCase<ReportScooterUseCase.Params> {
    private final ProfileApi truckerRepository;

    public static final class Params {
        /**
         * Required; a null comment throws in the constructor, though an empty string is accepted.
         */
        private final String comment;
        private final String qrCode;
        /**
         * The only field that may be null, since the constructor does not check it.
         */
        private final String state;

        public Params(String qrCode, String state, String comment) {
            // qrCode and comment are checked here; state is deliberately not, so it may arrive as
            // null.
            Intrinsics.checkNotNullParameter(qrCode, "qrCode");
            Intrinsics.checkNotNullParameter(comment, "comment");
            this.qrCode = qrCode;
            this.state = state;
            this.comment = comment;
        }

        public final String getComment() {
            return this.comment;
        }

        public final String getQrCode() {
            return this.qrCode;
        }

        public final String getState() {
            return this.state;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Params) {
                    Params params = (Params) obj;
                    // All three fields must match, each compared null-tolerantly, so two Params
                    // with null state and equal other fields are equal.
                    if (Intrinsics.areEqual(this.qrCode, params.qrCode) && Intrinsics.areEqual(this.state, params.state) && Intrinsics.areEqual(this.comment, params.comment)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.qrCode;
            int i = 0;
            // The fields are combined as (h(qrCode)*31 + h(state))*31 + h(comment), with a null
            // field counting as 0. For example, qrCode hash 2, null state and comment hash 5 give
            // (2*31 + 0)*31 + 5 = 1927. Larger values wrap around int overflow, which does not
            // break equality.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.state;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.comment;
            if (str3 != null) {
                i = str3.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            return "Params(qrCode=" + this.qrCode + ", state=" + this.state + ", comment=" + this.comment + ")";
        }
    }

    public ReportScooterUseCase(ProfileApi truckerRepository) {
        Intrinsics.checkNotNullParameter(truckerRepository, "truckerRepository");
        this.truckerRepository = truckerRepository;
    }

    @Override
    protected Completable buildCompletable(Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The arguments go in the order qrCode, state, comment, which differs from the field
        // declaration order.
        return this.truckerRepository.changeProfile(params.getQrCode(), params.getState(), params.getComment());
    }
}
