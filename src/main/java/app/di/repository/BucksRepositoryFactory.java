/*
 * Supplies a SettingsStore by passing a ProfileService and a CouponCache, taken from their
 * providers, to RepositoryModule.provideBucksRepository, which wraps them in a new
 * BucksRepository. create only stores the providers. get resolves them and goes through the static
 * proxy, which also serves callers that already hold plain instances.
 */
package app.di.repository;

import app.api.SettingsStore;
import app.data.bolt.ProfileService;
import app.data.cache.CouponCache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BucksRepositoryFactory implements Factory<SettingsStore> {
   private final Provider<ProfileService> remoteSourceProvider;
   private final Provider<CouponCache> localSourceProvider;

   public BucksRepositoryFactory(Provider<ProfileService> remoteSourceProvider, Provider<CouponCache> localSourceProvider) {
      this.remoteSourceProvider = remoteSourceProvider;
      this.localSourceProvider = localSourceProvider;
   }

   public static SettingsStore proxyProvideBucksRepository(ProfileService bucksRemoteDataSource, CouponCache bucksLocalDataSource) {
      // Throws NullPointerException rather than returning null if the module ever yields null.
      return (SettingsStore)dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBucksRepository(bucksRemoteDataSource, bucksLocalDataSource));
   }

   @Override
   public SettingsStore get() {
      return proxyProvideBucksRepository((ProfileService)this.remoteSourceProvider.get(), (CouponCache)this.localSourceProvider.get());
   }

   public static BucksRepositoryFactory create(Provider<ProfileService> remoteSourceProvider, Provider<CouponCache> localSourceProvider) {
      return new BucksRepositoryFactory(remoteSourceProvider, localSourceProvider);
   }
}
