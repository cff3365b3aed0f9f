/*
 * Supplies a RideHistoryApi that RepositoryModule.provideDeviceMarketRepository builds as a new
 * DeviceMarketRepository over a MarketService. create only stores the single provider. Each get
 * resolves it and routes through the static proxy, so every request yields a fresh repository, and
 * a null from the module raises an exception instead of being returned.
 */
package app.di.repository;

import app.api.RideHistoryApi;
import app.data.bolt.MarketService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceMarketRepositoryFactory implements Factory<RideHistoryApi> {
   private final Provider<MarketService> remoteSourceProvider;

   public DeviceMarketRepositoryFactory(Provider<MarketService> remoteSourceProvider) {
      this.remoteSourceProvider = remoteSourceProvider;
   }

   public static DeviceMarketRepositoryFactory create(Provider<MarketService> remoteSourceProvider) {
      return new DeviceMarketRepositoryFactory(remoteSourceProvider);
   }

   public static RideHistoryApi proxyProvideDeviceMarketRepository(MarketService deviceMarketRemoteDataSource) {
      return (RideHistoryApi)dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDeviceMarketRepository(deviceMarketRemoteDataSource));
   }

   @Override
   public RideHistoryApi get() {
      return proxyProvideDeviceMarketRepository((MarketService)this.remoteSourceProvider.get());
   }
}
