/*
 * Fetches the active package state from the repository as a Single and caches it in the repository
 * before the value reaches subscribers, so readers of that cache see the state just fetched.
 */
package app.domain.usecase.state;

import com.fentetix.bolt.domain.model.account.UserState2;

import app.api.UserApi;
import app.usecase.base.SingleUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

public final class GetUserStateUseCase extends SingleUseCase<UserState2> {

    private final UserApi userRepository;

    public GetUserStateUseCase(UserApi userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Single<UserState2> buildSingle() {
        return userRepository.fetchActivePackage().doOnSuccess(new Consumer<UserState2>() {
            @Override
            public final void accept(UserState2 userState) {
                UserApi repository = GetUserStateUseCase.this.userRepository;
                // A null state throws here, which errors the Single and skips caching.
                Intrinsics.checkNotNullExpressionValue(userState, "userState");
                repository.cachePackage(userState);
            }
        });
    }
}
