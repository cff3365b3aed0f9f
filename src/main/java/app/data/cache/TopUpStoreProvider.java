/*
 * Singleton Dagger factory for the stateless TopUpStore; each get creates a new store, so all
 * state lives in the shared singletons it reads.
 */
package app.data.cache;

import dagger.internal.Factory;

public final class TopUpStoreProvider implements Factory<TopUpStore> {

    private static final class SingletonHolder {
        private static final TopUpStoreProvider instance = new TopUpStoreProvider();
    }

    public static TopUpStoreProvider getInstance() {
        return SingletonHolder.instance;
    }

    public static TopUpStore createStore() {
        return new TopUpStore();
    }

    @Override
    public TopUpStore get() {
        return createStore();
    }
}
