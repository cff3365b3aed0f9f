package app.data.bolt;

import app.network2.ApiHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ProfileService. get() fetches an ApiHolder from the provider on every call
 * and hands it to newInstance, so each call yields a separate ProfileService.
 */
public final class ProfileServiceFactory implements Factory<ProfileService> {

  private final Provider<ApiHolder> apiHolderProvider;

  public ProfileServiceFactory(Provider<ApiHolder> apiHolderProvider) {
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public ProfileService get() {
    return newInstance(apiHolderProvider.get());
  }

  public static ProfileServiceFactory create(Provider<ApiHolder> apiHolderProvider) {
    return new ProfileServiceFactory(apiHolderProvider);
  }

  public static ProfileService newInstance(ApiHolder apiHolder) {
    return new ProfileService(apiHolder);
  }
}
