package app.di.repository;

import app.api.UserApi;
import app.data.bolt.AccountService;
import app.data.cache.TopUpStore;

/**
 * Builds a UserApi from two providers, pulling both dependencies fresh on every get() call.
 */
public final class RepositoryFactory implements dagger.internal.Factory<UserApi> {
  private final h.a.a<AccountService> provider;

  private final h.a.a<TopUpStore> topUpStoreProvider;

  public RepositoryFactory(h.a.a<AccountService> provider, h.a.a<TopUpStore> topUpStoreProvider) {
    this.provider = provider;
    this.topUpStoreProvider = topUpStoreProvider;
  }

  public static RepositoryFactory create(h.a.a<AccountService> provider, h.a.a<TopUpStore> topUpStoreProvider) {
    return new RepositoryFactory(provider, topUpStoreProvider);
  }

  public static UserApi provide(AccountService accountService, TopUpStore topUpStore) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserApi(accountService, topUpStore));
  }

  @Override
  public UserApi get() {
    // Argument order must match provide(AccountService, TopUpStore); both providers are queried
    // each time.
    return provide(provider.get(), topUpStoreProvider.get());
  }
}
