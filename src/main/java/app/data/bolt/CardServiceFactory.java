/*
 * Dagger factory for CardService. get() takes an ApiHolder from the provider on each call and
 * builds a new CardService through newInstance; create() only wraps the provider.
 */
package app.data.bolt;

import app.network2.ApiHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardServiceFactory implements Factory<CardService> {

  private final Provider<ApiHolder> apiHolderProvider;

  public CardServiceFactory(Provider<ApiHolder> apiHolderProvider) {
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public CardService get() {
    return newInstance(apiHolderProvider.get());
  }

  public static CardServiceFactory create(Provider<ApiHolder> apiHolderProvider) {
    return new CardServiceFactory(apiHolderProvider);
  }

  public static CardService newInstance(ApiHolder apiHolder) {
    return new CardService(apiHolder);
  }
}
