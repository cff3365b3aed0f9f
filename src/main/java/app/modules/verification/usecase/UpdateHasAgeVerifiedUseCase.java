/*
 * Builds a Completable that completes once the user request succeeds and its answer has been
 * cached. ignoreElement drops the user object, so subscribers see only completion or the error.
 */
package app.modules.verification.usecase;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.UserApi;
import app.usecase.base.CompletableUseCase;

import io.reactivex.Completable;

/**
 * Marks the user as age verified on the server and caches the returned user
 */
public final class UpdateHasAgeVerifiedUseCase extends CompletableUseCase {

  private final UserApi userRepository;

  public UpdateHasAgeVerifiedUseCase(UserApi userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  protected Completable buildCompletable() {
    // fetchUser writes hasAgeVerified=true; the user is cached only on success.
    return userRepository
        .fetchUser()
        .doOnSuccess((UserDto user) -> userRepository.cacheUser(user))
        .ignoreElement();
  }
}
