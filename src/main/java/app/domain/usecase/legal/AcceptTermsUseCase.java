/*
 * Builds a Completable that fetches the user profile, writes it into the repository's cache as a
 * side effect, then drops the value so subscribers see only completion or the fetch error.
 */
package app.domain.usecase.legal;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.UserApi;
import app.usecase.base.CompletableUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

public final class AcceptTermsUseCase extends CompletableUseCase {

    private final UserApi userRepository;

    public AcceptTermsUseCase(UserApi userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Completable buildCompletable() {
        return userRepository.fetchUserProfile().doOnSuccess(new Consumer<UserDto>() {
            @Override
            public final void accept(UserDto userDto) {
                UserApi repository = AcceptTermsUseCase.this.userRepository;
                // A null profile throws here, so the Completable ends in error and nothing is
                // cached.
                Intrinsics.checkNotNullExpressionValue(userDto, "user");
                repository.cacheUser(userDto);
            }
        }).ignoreElement();
    }
}
