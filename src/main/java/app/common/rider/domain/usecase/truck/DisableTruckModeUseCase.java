/*
 * Completes after ProfileApi.getProfile emits a user and that user has been handed to
 * UserApi.cacheUser. ignoreElement drops the user, so subscribers learn only success or failure.
 * If getProfile fails, cacheUser is not called and the error ends the Completable.
 */
package app.common.rider.domain.usecase.truck;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.ProfileApi;
import app.api.UserApi;
import app.usecase.base.CompletableUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

/**
 * Turns the trucker back into a plain rider on the server and caches the returned user, whose
 * flags then no longer enable trucker mode.
 */
public final class DisableTruckModeUseCase extends CompletableUseCase {
    private final ProfileApi truckerRepository;
    private final UserApi userRepository;

    public DisableTruckModeUseCase(ProfileApi truckerRepository, UserApi userRepository) {
        // Both dependencies are checked at construction, so a null fails here rather than when the
        // Completable is built.
        Intrinsics.checkNotNullParameter(truckerRepository, "truckerRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.truckerRepository = truckerRepository;
        this.userRepository = userRepository;
    }

    /**
     * If cacheUser throws inside doOnSuccess, the Completable fails with that error instead of
     * completing.
     */
    @Override
    protected Completable buildCompletable() {
        // getProfile registers the rider code; the user is cached only on success.
        return this.truckerRepository.getProfile()
                .doOnSuccess((UserDto user) -> userRepository.cacheUser(user))
                .ignoreElement();
    }
}
