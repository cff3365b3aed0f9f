/*
 * Takes an email in Params and returns the Completable from LockApi.lockDevice for it, so
 * completion or failure comes straight from that call. Nulls are rejected before any call: the
 * repository at construction, the email in the Params constructor, and Params itself when the
 * Completable is built.
 */
package app.core.common.domain.usecase.verification;

import app.api.LockApi;
import app.usecase.base.ParamCompletableUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

/**
 * Registers the email with the server, which sends a verification code to it.
 */
public final class SendEmailVerificationCodeUseCase extends ParamCompletableUseCase<SendEmailVerificationCodeUseCase.Params> {

    public SendEmailVerificationCodeUseCase(LockApi emailRepository) {
        super();
        // Throws on a null repository, so an instance never holds a null field.
        Intrinsics.checkNotNullParameter(emailRepository, "emailRepository");
        this.emailRepository = emailRepository;
    }

    /**
     * Declared after the constructor; Java still requires the constructor to assign this final
     * field exactly once.
     */
    private final LockApi emailRepository;

    @Override
    protected Completable buildCompletable(Params params) {
        // A null Params fails here, before lockDevice is reached.
        Intrinsics.checkNotNullParameter(params, "params");
        // lockDevice is the repository's name for POST emails.
        return emailRepository.lockDevice(params.getEmail());
    }

    /**
     * Immutable holder: equal emails give equal Params and equal hash codes.
     */
    public static final class Params {
        public Params(String email) {
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
        }

        private final String email;

        public final String getEmail() {
            return email;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The instanceof test also rejects null, so equals(null) is false.
            return other instanceof Params && Intrinsics.areEqual(email, ((Params) other).email);
        }

        @Override
        public int hashCode() {
            return email != null ? email.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(email=" + email + ")";
        }
    }
}
