/*
 * Stateless Dagger factory kept as a lazily created singleton; every get still returns a fresh
 * LoyaltyStore.
 */
package app.data.cache;

import dagger.internal.Factory;

public final class LoyaltyStoreProvider implements Factory<LoyaltyStore> {

    /**
     * The holder class defers creating the instance until getInstance first runs, and JVM class
     * initialization ensures a single instance across threads.
     */
    private static final class SingletonHolder {
        private static final LoyaltyStoreProvider instance = new LoyaltyStoreProvider();
    }

    public static LoyaltyStoreProvider getInstance() {
        return SingletonHolder.instance;
    }

    public static LoyaltyStore createStore() {
        return new LoyaltyStore();
    }

    @Override
    public LoyaltyStore get() {
        return createStore();
    }
}
