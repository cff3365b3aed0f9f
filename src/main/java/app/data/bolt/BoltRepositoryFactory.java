/*
 * Dagger Factory that builds BoltRepository; the ApiHolder is taken from its Provider on each get
 * call.
 */
package app.data.bolt;

import app.network2.ApiHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoltRepositoryFactory implements Factory<BoltRepository> {
    private final Provider<ApiHolder> apiHolderProvider;

    public BoltRepositoryFactory(Provider<ApiHolder> apiHolderProvider) {
        this.apiHolderProvider = apiHolderProvider;
    }

    public static BoltRepositoryFactory create(Provider<ApiHolder> apiHolderProvider) {
        return new BoltRepositoryFactory(apiHolderProvider);
    }

    public static BoltRepository newInstance(ApiHolder apiHolder) {
        return new BoltRepository(apiHolder);
    }

    @Override
    public BoltRepository get() {
        // Each get call builds a new repository, since this factory keeps no instance.
        return newInstance(apiHolderProvider.get());
    }
}
