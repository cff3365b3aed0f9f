/*
 * Sends a new additional-rider contact to the repository's settings update, caches the user that
 * call returns, and completes without a value; Params is the value holder for that contact.
 */
package app.domain.usecase.user;

import com.fentetix.bolt.domain.model.rental.ContactInfo;

import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

public final class UpdateAdditionalRiderUseCase extends ParamCompletableUseCase<UpdateAdditionalRiderUseCase.Params> {

    private final UserApi userRepository;

    public UpdateAdditionalRiderUseCase(UserApi userRepository) {

        this.userRepository = userRepository;
    }

    @Override
    protected Completable buildCompletable(Params params) {
        // Caching runs only on success; an update error skips it and errors the Completable. The
        // rider is passed as is, and Params does not reject null.
        return userRepository.updateUserSettings(params.getAdditionalRider()).doOnSuccess(user -> {
            //如果成功后，存储用户信息
            userRepository.cacheUser(user);
        }).ignoreElement();
    }

    /**
     * Holder whose equality, hash and text form depend only on the contact, which may be null.
     */
    public static final class Params {
        private final ContactInfo additionalRider;

        public Params(ContactInfo additionalRider) {
            this.additionalRider = additionalRider;
        }

        public ContactInfo getAdditionalRider() {
            return this.additionalRider;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Params) {
                    Params other = (Params) o;
                    // Intrinsics.areEqual treats two nulls as equal, so two Params with no rider
                    // compare equal.
                    if (Intrinsics.areEqual(this.additionalRider, other.additionalRider)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            ContactInfo contactInfo = this.additionalRider;
            // A null rider hashes to 0, which agrees with equals for the null case.
            if (contactInfo != null) {
                return contactInfo.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "Params(additionalRider=" + this.additionalRider + ")";
        }
    }
}
