/*
 * Supplies a SubscriptionApi that RepositoryModule.provideClipperCardRepository builds as a new
 * ClipperCardRepository around one CardService. Only a remote source provider is needed. get asks
 * it for a CardService on each call and passes it through the static proxy, which rejects a null
 * result from the module.
 */
package app.di.repository;

import app.api.SubscriptionApi;
import app.data.bolt.CardService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClipperCardRepositoryFactory implements Factory<SubscriptionApi> {
   private final Provider<CardService> remoteSourceProvider;

   public ClipperCardRepositoryFactory(Provider<CardService> remoteSourceProvider) {
      this.remoteSourceProvider = remoteSourceProvider;
   }

   public static SubscriptionApi proxyProvideClipperCardRepository(CardService clipperCardRemoteDataSource) {
      return (SubscriptionApi)dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideClipperCardRepository(clipperCardRemoteDataSource));
   }

   @Override
   public SubscriptionApi get() {
      return proxyProvideClipperCardRepository((CardService)this.remoteSourceProvider.get());
   }

   public static ClipperCardRepositoryFactory create(Provider<CardService> remoteSourceProvider) {
      return new ClipperCardRepositoryFactory(remoteSourceProvider);
   }
}
