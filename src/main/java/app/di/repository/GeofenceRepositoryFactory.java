/*
 * Supplies a GeofenceApi by handing a remote source and a GeofenceStore, both resolved from
 * providers on each get, to RepositoryModule.provideGeofenceRepository, which builds a new
 * repository from them. The static proxy carries the module call and the null check, so callers
 * with plain instances get the same behaviour as get.
 */
package app.di.repository;

import app.api.GeofenceApi;
import app.data.bolt.GeofenceRepository;
import app.data.cache.GeofenceStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeofenceRepositoryFactory implements Factory<GeofenceApi> {
   /**
    * This provider's type is app.data.bolt.GeofenceRepository, not the app.data.repository class
    * of the same simple name that the module builds.
    */
   private final Provider<GeofenceRepository> remoteSourceProvider;
   private final Provider<GeofenceStore> localSourceProvider;

   public GeofenceRepositoryFactory(Provider<GeofenceRepository> remoteSourceProvider, Provider<GeofenceStore> localSourceProvider) {
      this.remoteSourceProvider = remoteSourceProvider;
      this.localSourceProvider = localSourceProvider;
   }

   public static GeofenceRepositoryFactory create(Provider<GeofenceRepository> remoteSourceProvider, Provider<GeofenceStore> localSourceProvider) {
      return new GeofenceRepositoryFactory(remoteSourceProvider, localSourceProvider);
   }

   public static GeofenceApi proxyProvideGeofenceRepository(GeofenceRepository geofenceRemoteDataSource, GeofenceStore geofenceLocalDataSource) {
      return (GeofenceApi)dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideGeofenceRepository(geofenceRemoteDataSource, geofenceLocalDataSource));
   }

   @Override
   public GeofenceApi get() {
      return proxyProvideGeofenceRepository((GeofenceRepository)this.remoteSourceProvider.get(), (GeofenceStore)this.localSourceProvider.get());
   }
}
