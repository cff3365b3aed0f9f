package app.data.cache;

import app.client.core.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new CompanyCache from the current AppState.
 */
public final class CompanyCacheFactory implements Factory<CompanyCache> {
    private final Provider<AppState> appConfigProvider;

    public CompanyCacheFactory(Provider<AppState> appConfigProvider) {
        this.appConfigProvider = appConfigProvider;
    }

    public static CompanyCacheFactory create(Provider<AppState> appConfigProvider) {
        return new CompanyCacheFactory(appConfigProvider);
    }

    public static CompanyCache newInstance(AppState appConfig) {
        return new CompanyCache(appConfig);
    }

    @Override
    public CompanyCache get() {
        // The provider is queried on every get(), so no instance is shared between calls.
        return newInstance(this.appConfigProvider.get());
    }
}
