/*
 * Sends a token to the repository's fetch-by-token call, caches the user it returns and completes
 * without a value; Params carries the token and must be built with a non-null one.
 */
package app.domain.usecase.user;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

public final class UpdateTokenUseCase extends ParamCompletableUseCase<UpdateTokenUseCase.Params> {

    private final UserApi userRepository;

    public UpdateTokenUseCase(UserApi userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Completable buildCompletable(Params params) {
        // Caching sits in doOnSuccess, so it runs only when the fetch emits; fetch errors skip it
        // and reach the subscriber.
        return this.userRepository.fetchUserByToken(params.getToken())
            .doOnSuccess(new Consumer<UserDto>() {
                @Override
                public final void accept(UserDto userDto) {
                    UserApi repository = UpdateTokenUseCase.this.userRepository;
                    // A null user throws here, which the Completable reports as an error instead
                    // of caching it.
                    Intrinsics.checkNotNullExpressionValue(userDto, "user");
                    repository.cacheUser(userDto);
                }
            })
            .ignoreElement();
    }

    /**
     * Holder whose equals and hashCode compare only the token.
     */
    public static final class Params {
        private final String token;

        public Params(String token) {
            // Rejects a null token at construction, before any request can be built from it.
            Intrinsics.checkNotNullParameter(token, "token");
            this.token = token;
        }

        public String getToken() {
            return this.token;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Params) {
                    Params other = (Params) o;
                    // Tokens are compared by text, e.g. new Params("a") equals new Params("a").
                    if (Intrinsics.areEqual(this.token, other.token)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.token;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "Params(token=" + this.token + ")";
        }
    }
}
