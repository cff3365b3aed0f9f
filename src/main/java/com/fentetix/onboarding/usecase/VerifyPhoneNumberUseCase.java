/*
 * Verifies a numeric phone code by fetching the matching user from the account repository, and
 * emits that user. On success the user is cached, the session repository's clearServer runs only
 * when the user has the attribute flag, and a verified event is recorded. On error a
 * verification-failed event is recorded and the error is passed on. The verify screen checks the
 * same flag on the user it receives.
 */
package com.fentetix.onboarding.usecase;

import com.fentetix.bolt.domain.model.UserDto;

import app.domain.extensions.UserDtoKt;
import app.api.AccountApi;
import app.api.ServerApi;
import app.api.UserApi;
import app.usecase.base.ParamSingleUseCase;
import analytics.Analytics;
import analytics.AnalyticsEvent2;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyPhoneNumberUseCase extends ParamSingleUseCase<VerifyPhoneNumberUseCase.Params, UserDto> {
    private final AccountApi accountRepository;
    private final UserApi userRepository;
    private final ServerApi sessionRepository;

    /**
     * All three repositories are required up front, so a null one fails here rather than
     * mid-stream.
     */
    public VerifyPhoneNumberUseCase(AccountApi accountRepository, UserApi userRepository, ServerApi sessionRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<UserDto> buildSingle(Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Order inside doOnSuccess matters: the user is cached before the flag check and before
        // the analytics event. If any of these steps throws, the Single errors and the failure
        // event fires instead of a verified result.
        Single<UserDto> doOnError = this.accountRepository.fetchUser(params.getCode()).doOnSuccess(new Consumer<UserDto>() {
            @Override
            public final void accept(UserDto userDto) {
                UserApi access$getUserRepository$p = VerifyPhoneNumberUseCase.getUserRepository(VerifyPhoneNumberUseCase.this);
                Intrinsics.checkNotNullExpressionValue(userDto, "user");
                access$getUserRepository$p.cacheUser(userDto);
                // A flagged user triggers clearServer. An unflagged user leaves the session
                // repository untouched but is still cached.
                if (UserDtoKt.hasAttributeFlag(userDto)) {
                    VerifyPhoneNumberUseCase.getSessionRepository(VerifyPhoneNumberUseCase.this).clearServer();
                }
                Analytics.trackUiEvent$default(Analytics.INSTANCE, AnalyticsEvent2.PHONE_NUMBER_VERIFIED, null, 2, null);
            }
        }).doOnError(VerifyErrorHandler.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(doOnError, "accountRepository.verify\u2026ER_VERIFICATION_FAILED) }");
        return doOnError;
    }

    public static final ServerApi getSessionRepository(VerifyPhoneNumberUseCase verifyPhoneNumberUseCase) {
        return verifyPhoneNumberUseCase.sessionRepository;
    }

    public static final UserApi getUserRepository(VerifyPhoneNumberUseCase verifyPhoneNumberUseCase) {
        return verifyPhoneNumberUseCase.userRepository;
    }

    /**
     * The code is a primitive int, so 01234 is held as 1234. hashCode is the code itself; for
     * example, 4321 hashes to 4321.
     */
    public static final class Params {
        private final int code;

        public Params(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Params) {
                    if (this.code == ((Params) obj).code) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.code;
        }

        @Override
        public String toString() {
            return "Params(code=" + this.code + ")";
        }
    }
}
