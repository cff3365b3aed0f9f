/*
 * Refreshes the cached user in two chained calls. It first fetches the user attributes, then
 * fetches a user by the index taken from the rides count, caches that user and completes. The
 * second call starts only after the first succeeds, and an error in either ends the chain without
 * caching.
 */
package app.usecase;

import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.user.UserAttributesDto;

import app.api.UserApi;
import app.usecase.base.CompletableUseCase;

import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refresh user profile.
 */
public final class RefreshUserProfile extends CompletableUseCase {
    private final UserApi userRepository;

	public RefreshUserProfile(UserApi userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    @Override
    protected Completable buildCompletable() {
        // flatMap makes the steps strictly sequential: the user fetch needs the attributes result,
        // so both cannot run in parallel.
        Completable completable = userRepository.fetchUserAttributes().flatMap(new Function<UserAttributesDto, SingleSource<? extends UserDto>>() {
    		
    		@Override
			public final SingleSource<? extends UserDto> apply(UserAttributesDto attr) {
				Intrinsics.checkNotNullParameter(attr, "attr");
				// The rides count from the attributes is passed as the index for fetchUserByIndex.
				return userRepository.fetchUserByIndex(attr.getRidesCount()).doOnSuccess(new Consumer<UserDto>() {
					@Override
					public final void accept(UserDto dto) {
						UserApi repository = userRepository;
						Intrinsics.checkNotNullExpressionValue(dto, "user");
						// The returned user is cached before ignoreElement drops it, so completion
						// means the cache has been updated.
						repository.cacheUser(dto);
					}
				});
            }
    	})
    			.ignoreElement();
    	Intrinsics.checkNotNullExpressionValue(completable, "userRepository\n         \u2026         .ignoreElement()");
        return completable;
    }
}
