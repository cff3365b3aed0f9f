/*
 * Passes a voucher code to ProfileApi.deleteProfile and, when that call yields a UserDto, stores
 * the user with UserApi.cacheUser before reporting completion. The flow matches the promo code
 * case, with a different ProfileApi method. Params holds one required code and is compared by
 * value. Callers get a Completable, which completes only after the user has been cached. It fails
 * with the error from either the remote call or the caching step.
 */
package app.usecase.trucker;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.ProfileApi;
import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

public final class ApplyVoucherUseCase extends ParamCompletableUseCase<ApplyVoucherUseCase.Params> {
    private final ProfileApi truckerRepository;
    private final UserApi userRepository;

    public ApplyVoucherUseCase(ProfileApi truckerRepository, UserApi userRepository) {
        Intrinsics.checkNotNullParameter(truckerRepository, "truckerRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.truckerRepository = truckerRepository;
        this.userRepository = userRepository;
    }

    @Override
    protected Completable buildCompletable(Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The caching step runs inside the success path. If it throws, subscribers see an error
        // even though deleteProfile itself succeeded. ignoreElement turns the success into plain
        // completion and discards the user.
        Completable ignoreElement = this.truckerRepository.deleteProfile(params.getCode()).doOnSuccess(new Consumer<UserDto>() {
            @Override
            public final void accept(UserDto user) {
                Intrinsics.checkNotNullExpressionValue(user, "user");
                userRepository.cacheUser(user);
            }
        }).ignoreElement();
        // The string passed here is only the message for the error thrown when the chain is null.
        Intrinsics.checkNotNullExpressionValue(ignoreElement, "truckerRepository\n      \u2026         .ignoreElement()");
        return ignoreElement;
    }

    public static final class Params {
        private final String code;

        public Params(String code) {
            // A null code throws, so getCode can be relied on to return a non-null string.
            Intrinsics.checkNotNullParameter(code, "code");
            this.code = code;
        }

        public final String getCode() {
            return this.code;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Params) {
                    // Two Params are equal exactly when their codes are equal, with a null-aware
                    // comparison; hashCode uses the same field, so the two stay consistent.
                    if (Intrinsics.areEqual(this.code, ((Params) obj).code)) {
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
            String str = this.code;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "Params(code=" + this.code + ")";
        }
    }
}
