package app.data.bolt;

import app.network2.ApiHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for MarketService. get() fetches an ApiHolder from the provider on every call and
 * hands it to newInstance, so each call yields a separate MarketService.
 */
public final class MarketServiceFactory implements Factory<MarketService> {

  private final Provider<ApiHolder> apiHolderProvider;

  public MarketServiceFactory(Provider<ApiHolder> apiHolderProvider) {
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public MarketService get() {
    return newInstance(apiHolderProvider.get());
  }

  public static MarketServiceFactory create(Provider<ApiHolder> apiHolderProvider) {
    return new MarketServiceFactory(apiHolderProvider);
  }

  public static MarketService newInstance(ApiHolder apiHolder) {
    return new MarketService(apiHolder);
  }
}
