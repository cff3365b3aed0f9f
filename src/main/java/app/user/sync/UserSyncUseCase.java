/*
 * Turns a user fetch from UserApi into a Completable: the fetched UserDto is passed to cacheUser
 * as a side effect and then discarded, so subscribers only learn whether the fetch and the caching
 * step succeeded.
 */
package app.user.sync;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.UserApi;
import app.usecase.base.CompletableUseCase;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Syncs the current user profile and caches it locally.
 */
public final class UserSyncUseCase extends CompletableUseCase {

    private final UserApi userRepository;

    public UserSyncUseCase(UserApi userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    @Override
    protected Completable buildCompletable() {
        // If cacheUser throws, RxJava delivers that as an error on the returned Completable
        // instead of completion.
        return userRepository.fetchUser()
                .doOnSuccess(new Consumer<UserDto>() {
                    @Override
                    public final void accept(UserDto user) {
                        UserApi userApi = userRepository;
                        Intrinsics.checkNotNullExpressionValue(user, "user");
                        userApi.cacheUser(user);
                    }
                })
                .ignoreElement();
    }
}
