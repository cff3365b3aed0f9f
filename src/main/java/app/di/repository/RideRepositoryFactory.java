/*
 * Supplies a CatalogApi. get asks its single provider for a ReceiptRepository and passes it
 * through the static proxy to RepositoryModule.provideRideRepository, which wraps it in a new
 * RideRepository. A null from the module is turned into an exception.
 */
package app.di.repository;

import app.api.CatalogApi;
import app.data.bolt.ReceiptRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RideRepositoryFactory implements Factory<CatalogApi> {
   private final Provider<ReceiptRepository> remoteSourceProvider;

   public RideRepositoryFactory(Provider<ReceiptRepository> remoteSourceProvider) {
      this.remoteSourceProvider = remoteSourceProvider;
   }

   public static RideRepositoryFactory create(Provider<ReceiptRepository> remoteSourceProvider) {
      return new RideRepositoryFactory(remoteSourceProvider);
   }

   public static CatalogApi proxyProvideRideRepository(ReceiptRepository rideRemoteDataSource) {
      return (CatalogApi)dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRideRepository(rideRemoteDataSource));
   }

   @Override
   public CatalogApi get() {
      return proxyProvideRideRepository((ReceiptRepository)this.remoteSourceProvider.get());
   }
}
