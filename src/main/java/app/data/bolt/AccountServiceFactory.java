/*
 * Dagger factory that builds an AccountService around an ApiHolder. get() asks the provider for an
 * ApiHolder on every call and passes it to newInstance, so each call returns a new AccountService
 * rather than a shared one.
 */
package app.data.bolt;

import app.network2.ApiHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountServiceFactory implements Factory<AccountService> {

  private final Provider<ApiHolder> apiHolderProvider;

  public AccountServiceFactory(Provider<ApiHolder> apiHolderProvider) {
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public AccountService get() {
    return newInstance(apiHolderProvider.get());
  }

  public static AccountServiceFactory create(Provider<ApiHolder> apiHolderProvider) {
    return new AccountServiceFactory(apiHolderProvider);
  }

  public static AccountService newInstance(ApiHolder apiHolder) {
    return new AccountService(apiHolder);
  }
}
