/*
 * Passes a seen-messages string to the repository's fetch-by-code call, caches the user it returns
 * and completes without a value. Params wraps the string and rejects null at construction.
 */
package app.domain.usecase.user;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

public final class UpdateSeenMessagesUseCase extends ParamCompletableUseCase<UpdateSeenMessagesUseCase.Params> {

    private final UserApi userRepository;

    public UpdateSeenMessagesUseCase(UserApi userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Completable buildCompletable(Params params) {
        // The string comes from Params, whose constructor rejects null, so it is non-null here.
        String seenMessages = params.getSeenMessages();
        return userRepository.fetchUserByCode(seenMessages)
            .doOnSuccess(new Consumer<UserDto>() {
                @Override
                public final void accept(UserDto userDto) {
                    UserApi repository = UpdateSeenMessagesUseCase.this.userRepository;
                    // A null user throws here, so the Completable reports an error and nothing is
                    // cached.
                    Intrinsics.checkNotNullExpressionValue(userDto, "user");
                    // Runs only when the fetch emits; a fetch error skips caching and reaches the
                    // subscriber.
                    repository.cacheUser(userDto);
                }
            })
            .ignoreElement();
    }

    /**
     * Holder with equality, hash and text form based only on the string.
     */
    public static final class Params {
        private final String seenMessages;

        public Params(String seenMessages) {
            // Throws at construction for a null string, so each Params built here holds a non-null
            // value.
            Intrinsics.checkNotNullParameter(seenMessages, "seenMessages");
            this.seenMessages = seenMessages;
        }

        public String getSeenMessages() {
            return this.seenMessages;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Params) {
                    Params other = (Params) o;
                    // Two Params with the same text are equal, e.g. new Params("a") equals new
                    // Params("a").
                    if (Intrinsics.areEqual(this.seenMessages, other.seenMessages)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.seenMessages;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            // E.g. a Params holding abc prints as Params(seenMessages=abc).
            return "Params(seenMessages=" + this.seenMessages + ")";
        }
    }
}
