/*
 * Builds a Completable that asks the injected UserApi for the user's status and passes the emitted
 * UserDto to cacheUser on the same API. It then completes with the value discarded. An error from
 * the fetch, or one thrown by cacheUser, reaches subscribers as the Completable's error.
 */
package app.usecase;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.UserApi;
import app.usecase.base.CompletableUseCase;
import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class UserSyncTask extends CompletableUseCase {
    private final UserApi userRepository;

    public UserSyncTask(UserApi userRepository) {
        super();
        // Fails at construction if the repository is null, so buildCompletable can use the field
        // without checks.
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }
    /**
     * Static accessor used by the anonymous Consumer to reach the private field of the enclosing
     * task.
     */
    public static final UserApi getUserRepository(UserSyncTask task) {
        return task.userRepository;
    }

    // Fetches the user, caches it in the repository and completes once that is done.
    @Override
    protected Completable buildCompletable() {
        Completable completable = userRepository.fetchUserStatus().doOnSuccess(new Consumer<UserDto>() {
            @Override
            public final void accept(UserDto dto) {
                UserApi userRepository = getUserRepository(UserSyncTask.this);
                // Guards the emitted value before it is cached, using the Kotlin runtime null
                // check.
                Intrinsics.checkNotNullExpressionValue(dto, "user");
                userRepository.cacheUser(dto);
            }
        }).ignoreElement();
        Intrinsics.checkNotNullExpressionValue(completable, "userRepository\n         …         .ignoreElement()");
        return completable;
    }
}
