/*
 * Dagger factory that supplies a UserApi built by RepositoryModule.provideUserRepository from an
 * AccountService and a TopUpStore, each taken from its own provider.
 */
package app.di.repository;

import javax.inject.Provider;
import app.api.UserApi;
import app.data.bolt.AccountService;
import app.data.cache.TopUpStore;

public final class RepositoryFactory implements dagger.internal.Factory<UserApi> {
  private final Provider<AccountService> provider;

  private final Provider<TopUpStore> topUpStoreProvider;

  public RepositoryFactory(Provider<AccountService> provider, Provider<TopUpStore> topUpStoreProvider) {
    this.provider = provider;
    this.topUpStoreProvider = topUpStoreProvider;
  }

  public static RepositoryFactory create(Provider<AccountService> provider, Provider<TopUpStore> topUpStoreProvider) {
    return new RepositoryFactory(provider, topUpStoreProvider);
  }

  public static UserApi provide(AccountService accountService, TopUpStore topUpStore) {
    // A null from the module method is turned into an exception here rather than returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserRepository(accountService, topUpStore));
  }

  @Override
  public UserApi get() {
    // Both providers are queried in argument order and the module method runs again on every call;
    // nothing is kept between calls.
    return provide(provider.get(), topUpStoreProvider.get());
  }
}
