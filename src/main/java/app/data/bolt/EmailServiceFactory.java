/*
 * Dagger factory for EmailService. get() fetches an ApiHolder from the provider on every call and
 * hands it to newInstance, so each call yields a separate EmailService.
 */
package app.data.bolt;

import app.network2.ApiHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmailServiceFactory implements Factory<EmailService> {

  private final Provider<ApiHolder> apiHolderProvider;

  public EmailServiceFactory(Provider<ApiHolder> apiHolderProvider) {
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public EmailService get() {
    return newInstance(apiHolderProvider.get());
  }

  public static EmailServiceFactory create(Provider<ApiHolder> apiHolderProvider) {
    return new EmailServiceFactory(apiHolderProvider);
  }

  public static EmailService newInstance(ApiHolder apiHolder) {
    return new EmailService(apiHolder);
  }
}
