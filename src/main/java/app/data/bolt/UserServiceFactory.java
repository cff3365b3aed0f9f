/*
 * Dagger factory for UserService that holds providers for the ApiHolder and the BoltState. get()
 * pulls one value from each and builds a new UserService through newInstance.
 */
package app.data.bolt;

import app.network2.ApiHolder;
import dagger.internal.Factory;
import bolt.state.BoltState;
import javax.inject.Provider;

public final class UserServiceFactory implements Factory<UserService> {

  private final Provider<ApiHolder> apiHolderProvider;

  private final Provider<BoltState> appConfigProvider;

  public UserServiceFactory(Provider<ApiHolder> apiHolderProvider,
      Provider<BoltState> appConfigProvider) {
    this.apiHolderProvider = apiHolderProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public UserService get() {
    // Both providers are queried on every call, ApiHolder first and then BoltState, and their
    // results go straight to the constructor.
    return newInstance(apiHolderProvider.get(), appConfigProvider.get());
  }

  public static UserServiceFactory create(Provider<ApiHolder> apiHolderProvider,
      Provider<BoltState> appConfigProvider) {
    return new UserServiceFactory(apiHolderProvider, appConfigProvider);
  }

  public static UserService newInstance(ApiHolder apiHolder, BoltState appConfig) {
    return new UserService(apiHolder, appConfig);
  }
}
