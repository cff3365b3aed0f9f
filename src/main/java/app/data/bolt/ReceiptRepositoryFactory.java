/*
 * Dagger factory for ReceiptRepository: get() reads the ApiHolder provider on each call and builds
 * a new repository, while newInstance builds one directly from an instance.
 */
package app.data.bolt;

import app.network2.ApiHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptRepositoryFactory implements Factory<ReceiptRepository> {
    private final Provider<ApiHolder> apiHolderProvider;

    public ReceiptRepositoryFactory(Provider<ApiHolder> apiHolderProvider) {
        this.apiHolderProvider = apiHolderProvider;
    }

    public static ReceiptRepositoryFactory create(Provider<ApiHolder> apiHolderProvider) {
        return new ReceiptRepositoryFactory(apiHolderProvider);
    }

    public static ReceiptRepository newInstance(ApiHolder apiHolder) {
        return new ReceiptRepository(apiHolder);
    }

    @Override
    public ReceiptRepository get() {
        // The provider is queried here rather than at construction, so each get() uses the value
        // it supplies at that moment.
        return newInstance(this.apiHolderProvider.get());
    }
}
