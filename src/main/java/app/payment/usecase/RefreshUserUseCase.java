/*
 * Completes once fetched user details are cached; ignoreElement drops the UserDto, so subscribers
 * see only completion or the error.
 */
package app.payment.usecase;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.UserApi;
import app.usecase.base.CompletableUseCase;

import io.reactivex.Completable;

/**
 * Fetches the current user and caches it
 */
public final class RefreshUserUseCase extends CompletableUseCase {

  private final UserApi userRepository;

  public RefreshUserUseCase(UserApi userRepository) {
    this.userRepository = userRepository;
  }

  /**
   * If fetchUserDetails fails, cacheUser is skipped and the error is passed on.
   */
  @Override
  protected Completable buildCompletable() {
    return userRepository
        .fetchUserDetails()
        .doOnSuccess((UserDto user) -> userRepository.cacheUser(user))
        .ignoreElement();
  }
}
