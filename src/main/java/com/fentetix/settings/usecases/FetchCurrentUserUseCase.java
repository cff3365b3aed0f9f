/*
 * Fetches the current user from the server API and, on success, caches it and then calls
 * resetServer and setDebugMode(true) on the session API. The resulting completable carries no
 * value. It completes after those steps, or errors if the fetch fails, in which case nothing is
 * cached.
 */
package com.fentetix.settings.usecases;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.ServerApi;
import app.api.UserApi;
import app.usecase.base.CompletableUseCase;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

/** Use case for fetching the current user and caching it. */
public final class FetchCurrentUserUseCase extends CompletableUseCase {

  private final ServerApi sessionRepository;
  private final UserApi userRepository;

  public FetchCurrentUserUseCase(
      ServerApi sessionRepository, UserApi userRepository) {
    this.sessionRepository = sessionRepository;
    this.userRepository = userRepository;
  }

  @Override
  protected Completable buildCompletable() {
    Completable completable =
        sessionRepository
            .fetchUser()
            .doOnSuccess(
                new Consumer<UserDto>() {
                  @Override
                  public final void accept(UserDto user) {
                    UserApi users = FetchCurrentUserUseCase.this.userRepository;
                    // Caching runs before the session calls, so the user is stored even if one of
                    // those calls throws.
                    users.cacheUser(user);
                    ServerApi session = FetchCurrentUserUseCase.this.sessionRepository;
                    session.resetServer();
                    session.setDebugMode(true);
                  }
                })
            .ignoreElement();

    return completable;
  }
}
