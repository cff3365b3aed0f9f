/*
 * Sends a phone number for verification, first updating the account when the number differs from
 * the cached user's. The update path caches the returned user before requesting the code, so later
 * comparisons see the new number. Both paths end in trackResult, which records PHONE_NUMBER_SENT
 * on completion or PHONE_NUMBER_SENDING_FAILED on error without changing the stream's outcome.
 */
package verification.usecase;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.UserApi;

import app.usecase.base.ParamCompletableUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

public final class UpdatePhoneNumberUseCase extends ParamCompletableUseCase<UpdatePhoneNumberUseCase.Params> {
    public UpdatePhoneNumberUseCase(UserApi userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    private final UserApi userRepository;

    @Override
    protected Completable buildCompletable(Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Read when the Completable is built, not when it is subscribed; getCachedUser must return
        // a user, since dto is dereferenced right away.
        final UserDto dto = userRepository.getCachedUser();
        // A new number updates the account first; the current number only gets the code sent again
        if (!Intrinsics.areEqual(params.getPhoneNumber(), dto.getPhone())) {
            // The comparison is exact string equality, so the same number written with different
            // spacing counts as new and takes this path.
            return updateAndSendCode(params.getPhoneNumber());
        }
        return trackResult(userRepository.sendPhoneNumber(params.getPhoneNumber()));
    }

    private final Completable updateAndSendCode(final String phoneNumber) {
        // The inner function runs only after updateAccount succeeds; if the update fails, no code
        // is sent and the error passes on to trackResult.
        Completable completable = userRepository.updateAccount(phoneNumber).flatMapCompletable(new Function<UserDto, CompletableSource>() {
            @Override
            public final CompletableSource apply(UserDto updatedUser) {
                Intrinsics.checkNotNullParameter(updatedUser, "updatedUser");
                // Caching happens before sending, so a failed send still leaves the updated user
                // in the cache.
                userRepository.cacheUser(updatedUser);
                return userRepository.sendPhoneNumber(phoneNumber);
            }
        });
        Intrinsics.checkNotNullExpressionValue(completable, "userRepository.updateAcc\u2026honeNumber)\n            }");
        return trackResult(completable);
    }

    private final Completable trackResult(Completable source) {
        // doOnComplete and doOnError only observe: the completion or error still reaches the
        // subscriber. They run once per subscription, so subscribing twice records two events.
        Completable completable = source.doOnComplete(PhoneNumberSentTracker.instance).doOnError(PhoneNumberSendFailedTracker.instance);
        Intrinsics.checkNotNullExpressionValue(completable, "this\n            .doOnCo\u2026_NUMBER_SENDING_FAILED) }");
        return completable;
    }

    /**
     * Value holder whose equality, hash and text form depend only on phoneNumber.
     */
    public static final class Params {
        public Params(String phoneNumber) {
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            this.phoneNumber = phoneNumber;
        }

        private final String phoneNumber;

        public final String getPhoneNumber() {
            return phoneNumber;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Params) {
                    Params params = (Params) other;
                    if (Intrinsics.areEqual(phoneNumber, params.phoneNumber)) {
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
            String str = phoneNumber;
            return str != null ? str.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(phoneNumber=" + phoneNumber + ")";
        }
    }
}
