/*
 * Submits an email address and numeric code through LockApi.setLockState and records
 * EMAIL_VERIFIED when that Completable completes or EMAIL_VERIFICATION_FAILED when it errors. The
 * tracking hooks only observe, so the caller still receives the original completion or error.
 * Params is a value type compared on both email and code.
 */
package verification.usecase;

import app.api.LockApi;

import app.usecase.base.ParamCompletableUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

public final class VerifyEmailCodeUseCase extends ParamCompletableUseCase<VerifyEmailCodeUseCase.Params> {

    public VerifyEmailCodeUseCase(LockApi emailRepository) {
        super();
        Intrinsics.checkNotNullParameter(emailRepository, "emailRepository");
        this.emailRepository = emailRepository;
    }

    private final LockApi emailRepository;

    @Override
    protected Completable buildCompletable(Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Nothing is sent or tracked until the returned Completable is subscribed, and each
        // subscription calls setLockState and records its own event.
        Completable completable = emailRepository.setLockState(params.getEmail(), params.getCode()).doOnComplete(EmailVerifiedTracker.instance).doOnError(EmailVerificationFailedTracker.instance);
        Intrinsics.checkNotNullExpressionValue(completable, "emailRepository\n        \u2026FAILED)\n                }");
        return completable;
    }

    /**
     * Two Params are equal only when both email and code match.
     */
    public static final class Params {
        public Params(String email, int code) {
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
            this.code = code;
        }

        private final int code;
        private final String email;

        public final int getCode() {
            return code;
        }

        public final String getEmail() {
            return email;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Params) {
                    Params params = (Params) other;
                    if (Intrinsics.areEqual(email, params.email) && code == params.code) {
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
            String str = email;
            // Example: an email whose hash is h with code 5 gives h*31+5; overflow wraps around as
            // usual for int arithmetic.
            return ((str != null ? str.hashCode() : 0) * 31) + code;
        }

        @Override
        public String toString() {
            return "Params(email=" + email + ", code=" + code + ")";
        }
    }
}
