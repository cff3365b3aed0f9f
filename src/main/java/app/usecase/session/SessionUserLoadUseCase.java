/*
 * Loads the current user from the session API and caches it through the user API before emitting
 * it to subscribers.
 */
package app.usecase.session;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.ServerApi;
import app.api.UserApi;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;

public final class SessionUserLoadUseCase extends SingleUseCase<UserDto> {

  private final ServerApi sessionRepository;
  private final UserApi userRepository;

  public SessionUserLoadUseCase(ServerApi sessionRepository,
                                UserApi userRepository) {
    this.sessionRepository = sessionRepository;
    this.userRepository = userRepository;
  }

  @Override
  protected Single<UserDto> buildSingle() {
    // The cache write happens in doOnSuccess, so subscribers get the user only after caching; a
    // failed fetch caches nothing and forwards the error.
    return sessionRepository
        .fetchCurrentUser()
        .doOnSuccess(
            user -> userRepository.cacheUser(user)
        );
  }
}
