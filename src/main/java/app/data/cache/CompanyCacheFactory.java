/*
 * Dagger factory for CompanyCache: create wraps the provider, and get builds a cache from the
 * provider's current app state.
 */
package app.data.cache;

import bolt.state.BoltState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyCacheFactory implements Factory<CompanyCache> {
    private final Provider<BoltState> appConfigProvider;

    public CompanyCacheFactory(Provider<BoltState> appConfigProvider) {
        this.appConfigProvider = appConfigProvider;
    }

    public static CompanyCacheFactory create(Provider<BoltState> appConfigProvider) {
        return new CompanyCacheFactory(appConfigProvider);
    }

    public static CompanyCache newInstance(BoltState appConfig) {
        return new CompanyCache(appConfig);
    }

    /**
     * Each call returns a distinct CompanyCache, since nothing is memoised here.
     */
    @Override
    public CompanyCache get() {
        return newInstance(this.appConfigProvider.get());
    }
}
