/*
 * Asks the session API to refresh the current user and caches the result through the user API
 * before emitting it to subscribers.
 */
package app.usecase.session;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.ServerApi;
import app.api.UserApi;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;

public final class SessionUserFetchUseCase extends SingleUseCase<UserDto> {

  private final ServerApi sessionRepository;
  private final UserApi userRepository;

  public SessionUserFetchUseCase(ServerApi sessionRepository,
                                 UserApi userRepository) {
    this.sessionRepository = sessionRepository;
    this.userRepository = userRepository;
  }

  @Override
  protected Single<UserDto> buildSingle() {
    // doOnSuccess writes the cache before downstream receives the user; if refreshUser fails,
    // nothing is cached and the error passes through.
    return sessionRepository
        .refreshUser()
        .doOnSuccess(
            user -> userRepository.cacheUser(user)
        );
  }
}
