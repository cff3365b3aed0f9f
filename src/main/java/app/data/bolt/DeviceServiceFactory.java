/*
 * Dagger factory for DeviceService. get() fetches an ApiHolder from the provider on every call and
 * hands it to newInstance, so each call yields a separate DeviceService.
 */
package app.data.bolt;

import app.network2.ApiHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceServiceFactory implements Factory<DeviceService> {

  private final Provider<ApiHolder> apiHolderProvider;

  public DeviceServiceFactory(Provider<ApiHolder> apiHolderProvider) {
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public DeviceService get() {
    return newInstance(apiHolderProvider.get());
  }

  public static DeviceServiceFactory create(Provider<ApiHolder> apiHolderProvider) {
    return new DeviceServiceFactory(apiHolderProvider);
  }

  public static DeviceService newInstance(ApiHolder apiHolder) {
    return new DeviceService(apiHolder);
  }
}
