/*
 * Verifies a phone code through UserApi, caches the user the server returns and records
 * PHONE_NUMBER_VERIFIED, or records PHONE_NUMBER_VERIFICATION_FAILED on error. The returned
 * Completable drops the user value, so callers see only success or failure.
 */
package verification.usecase;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.UserApi;

import app.usecase.base.ParamCompletableUseCase;

import analytics.Analytics;
import analytics.AnalyticsEvent2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

public final class VerifyPhoneCodeUseCase extends ParamCompletableUseCase<VerifyPhoneCodeUseCase.Params> {
    public VerifyPhoneCodeUseCase(UserApi userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    private final UserApi userRepository;

    @Override
    protected Completable buildCompletable(Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // doOnSuccess runs before the success passes downstream, so the cache is updated by the
        // time the subscriber's completion runs.
        Completable it = userRepository.verifyPhoneNumber(params.getCode()).doOnSuccess(new Consumer<UserDto>() {
            @Override
            public final void accept(UserDto user) {
                userRepository.cacheUser(user);
                // Tracked after caching; if cacheUser throws, the error goes downstream and
                // doOnError records the failure event instead.
                Analytics.trackUiEvent$default(Analytics.instance, AnalyticsEvent2.PHONE_NUMBER_VERIFIED, null, 2, null);
            }
        }).doOnError(PhoneVerificationFailedTracker.instance).ignoreElement();
        Intrinsics.checkNotNullExpressionValue(it, "userRepository\n         \u2026         .ignoreElement()");
        return it;
    }

    public static final class Params {
        public Params(int code) {
            this.code = code;
        }

        private final int code;

        public final int getCode() {
            return code;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Params) {
                    Params params = (Params) other;
                    if (this.code == params.code) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // The hash is the code itself, so code 1234 hashes to 1234, which fits equals
            // comparing only code.
            return this.code;
        }

        @Override
        public String toString() {
            return "Params(code=" + this.code + ")";
        }
    }
}
