/*
 * Supplies an AccountApi to Dagger. get pulls a UserService and a CompanyCache from the two
 * providers and hands them to RepositoryModule.provideAccountRepository, which builds a new
 * AccountRepository on each call. The static create wraps the providers, and the static proxy
 * method lets code that already holds both instances skip the providers.
 */
package app.di.repository;

import app.api.AccountApi;
import app.data.bolt.UserService;
import app.data.cache.CompanyCache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory<AccountApi> {
   private final Provider<UserService> remoteSourceProvider;
   private final Provider<CompanyCache> localSourceProvider;

   public AccountRepositoryFactory(Provider<UserService> remoteSourceProvider, Provider<CompanyCache> localSourceProvider) {
      this.remoteSourceProvider = remoteSourceProvider;
      this.localSourceProvider = localSourceProvider;
   }

   public static AccountApi proxyProvideAccountRepository(UserService remoteSource, CompanyCache localSource) {
      // checkNotNullFromProvides throws if the module returns null, so no null escapes to the
      // caller.
      return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAccountRepository(remoteSource, localSource));
   }

   @Override
   public AccountApi get() {
      return proxyProvideAccountRepository((UserService)this.remoteSourceProvider.get(), (CompanyCache)this.localSourceProvider.get());
   }

   public static AccountRepositoryFactory create(Provider<UserService> remoteSourceProvider, Provider<CompanyCache> localSourceProvider) {
      return new AccountRepositoryFactory(remoteSourceProvider, localSourceProvider);
   }
}
