/*
 * Supplies a DeviceApi by combining a DeviceService from the remote provider and a DeviceCache
 * from the local provider in RepositoryModule.provideDeviceRepository, which returns a new
 * DeviceRepository. create captures both providers and get resolves them on every call. The static
 * proxy holds the module call and the non-null check, so both paths behave the same.
 */
package app.di.repository;

import app.api.DeviceApi;
import app.data.bolt.DeviceService;
import app.data.cache.DeviceCache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceRepositoryFactory implements Factory<DeviceApi> {
   private final Provider<DeviceService> remoteSourceProvider;
   private final Provider<DeviceCache> localSourceProvider;

   public DeviceRepositoryFactory(Provider<DeviceService> remoteSourceProvider, Provider<DeviceCache> localSourceProvider) {
      this.remoteSourceProvider = remoteSourceProvider;
      this.localSourceProvider = localSourceProvider;
   }

   public static DeviceRepositoryFactory create(Provider<DeviceService> remoteSourceProvider, Provider<DeviceCache> localSourceProvider) {
      return new DeviceRepositoryFactory(remoteSourceProvider, localSourceProvider);
   }

   public static DeviceApi proxyProvideDeviceRepository(DeviceService deviceRemoteDataSource, DeviceCache deviceLocalDataSource) {
      // A null from the module becomes a NullPointerException here.
      return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDeviceRepository(deviceRemoteDataSource, deviceLocalDataSource));
   }

   @Override
   public DeviceApi get() {
      return proxyProvideDeviceRepository((DeviceService)this.remoteSourceProvider.get(), (DeviceCache)this.localSourceProvider.get());
   }
}
