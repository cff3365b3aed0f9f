/*
 * Dagger factory that creates a new ServerStore on each get call, each with a BoltState taken from
 * the provider at that moment.
 */
package app.data.cache;

import bolt.state.BoltState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerStoreProvider implements Factory<ServerStore> {
    private final Provider<BoltState> configProvider;

    public ServerStoreProvider(Provider<BoltState> boltState) {
        this.configProvider = boltState;
    }

    public static ServerStoreProvider create(Provider<BoltState> boltState) {
        return new ServerStoreProvider(boltState);
    }

    /**
     * Static builder for callers that already hold a BoltState.
     */
    public static ServerStore createStore(BoltState boltState) {
        return new ServerStore(boltState);
    }

    @Override
    public ServerStore get() {
        return createStore(this.configProvider.get());
    }
}
