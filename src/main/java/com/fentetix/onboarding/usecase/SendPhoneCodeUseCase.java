/*
 * Calls the account repository's resetPassword with a phone number and reports the outcome to
 * analytics. Completion records a sent event and an error records a failed event, each through a
 * shared singleton handler. The original result, completion or error, reaches the subscriber
 * unchanged.
 */
package com.fentetix.onboarding.usecase;

import app.api.AccountApi;
import app.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class SendPhoneCodeUseCase extends ParamCompletableUseCase<SendPhoneCodeUseCase.Params> {
    private final AccountApi accountRepository;

    public SendPhoneCodeUseCase(AccountApi accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
    }

    @Override
    protected Completable buildCompletable(Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // doOnComplete and doOnError only observe the result. They do not swallow the error, so
        // subscribers still see the failure after the event is recorded.
        Completable doOnError = this.accountRepository.resetPassword(params.getPhoneNumber()).doOnComplete(SendSuccessHandler.INSTANCE).doOnError(SendErrorHandler.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(doOnError, "accountRepository\n      \u2026_NUMBER_SENDING_FAILED) }");
        return doOnError;
    }

    /**
     * Holds the non-null phone number. Equality and hash depend on that string alone, so two
     * instances with the same number are interchangeable.
     */
    public static final class Params {
        private final String phoneNumber;

        public Params(String phoneNumber) {
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            this.phoneNumber = phoneNumber;
        }

        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Params) {
                    if (Intrinsics.areEqual(this.phoneNumber, ((Params) obj).phoneNumber)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.phoneNumber;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "Params(phoneNumber=" + this.phoneNumber + ")";
        }
    }
}
