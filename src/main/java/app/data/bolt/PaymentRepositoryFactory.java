/*
 * Dagger factory for PaymentRepository: get() pulls an ApiHolder and a BoltState from the two
 * providers and returns a new repository on each call.
 */
package app.data.bolt;

import app.network2.ApiHolder;

import bolt.state.BoltState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRepositoryFactory implements Factory<PaymentRepository> {
    private final Provider<ApiHolder> apiHolderProvider;
    private final Provider<BoltState> appConfigProvider;

    public PaymentRepositoryFactory(Provider<ApiHolder> apiHolderProvider, Provider<BoltState> appConfigProvider) {
        this.apiHolderProvider = apiHolderProvider;
        this.appConfigProvider = appConfigProvider;
    }

    /**
     * Static counterpart of the constructor; newInstance lets callers build a repository straight
     * from ready instances without providers.
     */
    public static PaymentRepositoryFactory create(Provider<ApiHolder> apiHolderProvider, Provider<BoltState> appConfigProvider) {
        return new PaymentRepositoryFactory(apiHolderProvider, appConfigProvider);
    }

    public static PaymentRepository newInstance(ApiHolder apiHolder, BoltState appConfig) {
        return new PaymentRepository(apiHolder, appConfig);
    }

    @Override
    public PaymentRepository get() {
        // The providers are queried here, not in the constructor, so their values are resolved at
        // each get().
        return newInstance(this.apiHolderProvider.get(), this.appConfigProvider.get());
    }
}
