/*
 * Dagger factory that builds a new GeofenceStore on every get, pulling a BoltState from the
 * injected provider each time.
 */
package app.data.cache;

import bolt.state.BoltState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceStoreProvider implements Factory<GeofenceStore> {
    private final Provider<BoltState> configProvider;

    public GeofenceStoreProvider(Provider<BoltState> boltState) {
        this.configProvider = boltState;
    }

    public static GeofenceStoreProvider create(Provider<BoltState> boltState) {
        return new GeofenceStoreProvider(boltState);
    }

    /**
     * Lets a BoltState be passed directly, without a provider.
     */
    public static GeofenceStore createStore(BoltState boltState) {
        return new GeofenceStore(boltState);
    }

    @Override
    public GeofenceStore get() {
        return createStore(this.configProvider.get());
    }
}
