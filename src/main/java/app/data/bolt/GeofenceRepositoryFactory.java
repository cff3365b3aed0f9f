/*
 * Dagger factory that builds a GeofenceRepository from providers for the API holder, the shared
 * state and the geofence store.
 */
package app.data.bolt;

import app.data.cache.GeofenceStore;
import bolt.state.BoltState;
import app.network2.ApiHolder;

/**
 * Data katmanına ait olan geofencerepository fabrika nesnesi.
 */
public final class GeofenceRepositoryFactory implements dagger.internal.Factory<GeofenceRepository> {
    /**
     * Static creation method; it only stores the providers and resolves none of them yet.
     */
    public static GeofenceRepositoryFactory create(
                javax.inject.Provider<ApiHolder> apiHolderProvider,
                javax.inject.Provider<BoltState> appConfigProvider,
                javax.inject.Provider<GeofenceStore> geofenceStoreProvider) {
        return new GeofenceRepositoryFactory(
                apiHolderProvider,
                appConfigProvider,
                geofenceStoreProvider);

    }

    /**
     * Yapılandırıcı yöntem. Aldığı parametreler bağımlılıkları sağlayan provider nesneleridir.
     */
    public GeofenceRepositoryFactory( javax.inject.Provider<ApiHolder> apiHolderProvider,
                      javax.inject.Provider<BoltState> appConfigProvider,
                      javax.inject.Provider<GeofenceStore> geofenceStoreProvider) {
        this.apiHolderProvider = apiHolderProvider;
        this.appConfigProvider = appConfigProvider;
        this.geofenceStoreProvider = geofenceStoreProvider;
    }



    /**
     * Builds a repository straight from ready dependencies, without going through providers.
     */
    public static GeofenceRepository newInstance( ApiHolder apiHolder,
                                                  BoltState appConfig,
                                                  GeofenceStore geofenceLocalDataSource) {
        return new GeofenceRepository(apiHolder, appConfig, geofenceLocalDataSource);
    }


    @Override
    public GeofenceRepository get() {


        // Each get() asks every provider again and returns a new repository, so this factory
        // caches no instance; what the providers return decides whether dependencies are shared.
        ApiHolder apiHolder = apiHolderProvider.get();
        BoltState appConfig = appConfigProvider.get();
        GeofenceStore geofenceStore = geofenceStoreProvider.get();

        GeofenceRepository geofenceRepository =
                newInstance( apiHolder, appConfig, geofenceStore);

      return geofenceRepository;
    }

    /**
     * Kept for the factory's lifetime and read only in get().
     */
    private final javax.inject.Provider<ApiHolder> apiHolderProvider;
    private final javax.inject.Provider<BoltState> appConfigProvider;
    private final javax.inject.Provider<GeofenceStore> geofenceStoreProvider;
}
