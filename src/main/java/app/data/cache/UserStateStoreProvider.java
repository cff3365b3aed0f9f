/*
 * Dagger factory producing a new UserStateStore on each get, with a BoltState fetched from the
 * provider each time.
 */
package app.data.cache;

import bolt.state.BoltState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStateStoreProvider implements Factory<UserStateStore> {
    private final Provider<BoltState> configProvider;

    public UserStateStoreProvider(Provider<BoltState> boltState) {
        this.configProvider = boltState;
    }

    public static UserStateStoreProvider create(Provider<BoltState> boltState) {
        return new UserStateStoreProvider(boltState);
    }

    /**
     * Static builder that takes a BoltState directly, bypassing the provider.
     */
    public static UserStateStore createStore(BoltState boltState) {
        return new UserStateStore(boltState);
    }

    @Override
    public UserStateStore get() {
        return createStore(this.configProvider.get());
    }
}
