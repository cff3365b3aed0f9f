/*
 * Loads the current user through ProfileApi.fetchCurrentProfile and stores the returned UserDto
 * with UserApi.cacheUser. It exposes only completion or failure as a Completable. Since it takes
 * no parameters, it can be run to refresh the cached user.
 */
package app.usecase.trucker;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.ProfileApi;
import app.api.UserApi;
import app.usecase.base.CompletableUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

public final class SaveCurrentUserUseCase extends CompletableUseCase {
    private final ProfileApi truckerRepository;
    private final UserApi userRepository;

    public SaveCurrentUserUseCase(ProfileApi truckerRepository, UserApi userRepository) {
        Intrinsics.checkNotNullParameter(truckerRepository, "truckerRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.truckerRepository = truckerRepository;
        this.userRepository = userRepository;
    }

    @Override
    protected Completable buildCompletable() {
        // The user is cached inside doOnSuccess, before completion is signalled. If caching
        // throws, the Completable errors. ignoreElement discards the user, so callers read it from
        // wherever cacheUser stores it.
        Completable ignoreElement = this.truckerRepository.fetchCurrentProfile().doOnSuccess(new Consumer<UserDto>() {
            @Override
            public final void accept(UserDto user) {
                Intrinsics.checkNotNullExpressionValue(user, "user");
                userRepository.cacheUser(user);
            }
        }).ignoreElement();
        // Throws if the chain is null; the quoted string is only the error message.
        Intrinsics.checkNotNullExpressionValue(ignoreElement, "truckerRepository\n      \u2026         .ignoreElement()");
        return ignoreElement;
    }
}
