/*
 * Fills the four public dependency fields of PackagesViewModel from Dagger providers. The
 * constructor or create stores one provider for each field. injectMembers then asks each provider
 * for a value once per call and assigns it through the static inject methods in a fixed order:
 * available-packages stream, refresh, subscription URL, navigation listener. The static methods
 * can also be called on their own to set a single field.
 */
package com.fentetix.payment.presentation.packages;

import app.payment.usecase.PaymentMethodHistoryUseCase;
import app.payment.usecase.SubscriptionUrlUseCase;
import app.usecase.payment.stripe.reset.ResetPaymentUseCase;
import app.state.view.callback.OnNavigationListener;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PackagesViewModel_MembersInjector implements MembersInjector<PackagesViewModel> {
  private final Provider<PaymentMethodHistoryUseCase> observeAvailablePackagesUseCaseProvider;

  private final Provider<ResetPaymentUseCase> refreshPackagesUseCaseProvider;

  private final Provider<SubscriptionUrlUseCase> getPackagesSubscriptionUrlUseCaseProvider;

  private final Provider<OnNavigationListener> featureSettingsActionProvider;

  // Arguments come in the same order as in create; each of the four has a different provider type,
  // so swapping two of them does not compile.
  public PackagesViewModel_MembersInjector(
      Provider<PaymentMethodHistoryUseCase> observeAvailablePackagesUseCaseProvider,
      Provider<ResetPaymentUseCase> refreshPackagesUseCaseProvider,
      Provider<SubscriptionUrlUseCase> getPackagesSubscriptionUrlUseCaseProvider,
      Provider<OnNavigationListener> featureSettingsActionProvider) {
    this.observeAvailablePackagesUseCaseProvider = observeAvailablePackagesUseCaseProvider;
    this.refreshPackagesUseCaseProvider = refreshPackagesUseCaseProvider;
    this.getPackagesSubscriptionUrlUseCaseProvider = getPackagesSubscriptionUrlUseCaseProvider;
    this.featureSettingsActionProvider = featureSettingsActionProvider;
  }

  // Static factory that does the same as the constructor and takes the providers in the same
  // order.
  public static MembersInjector<PackagesViewModel> create(
      Provider<PaymentMethodHistoryUseCase> observeAvailablePackagesUseCaseProvider,
      Provider<ResetPaymentUseCase> refreshPackagesUseCaseProvider,
      Provider<SubscriptionUrlUseCase> getPackagesSubscriptionUrlUseCaseProvider,
      Provider<OnNavigationListener> featureSettingsActionProvider) {
    return new PackagesViewModel_MembersInjector(observeAvailablePackagesUseCaseProvider, refreshPackagesUseCaseProvider, getPackagesSubscriptionUrlUseCaseProvider, featureSettingsActionProvider);
  }

  @Override
  public void injectMembers(PackagesViewModel instance) {
    injectObserveAvailablePackagesUseCase(instance, observeAvailablePackagesUseCaseProvider.get());
    injectRefreshPackagesUseCase(instance, refreshPackagesUseCaseProvider.get());
    injectGetPackagesSubscriptionUrlUseCase(instance, getPackagesSubscriptionUrlUseCaseProvider.get());
    injectFeatureSettingsAction(instance, featureSettingsActionProvider.get());
  }

  // Plain assignment with no null check, so a null from a provider is stored as it is.
  public static void injectObserveAvailablePackagesUseCase(PackagesViewModel instance,
      PaymentMethodHistoryUseCase observeAvailablePackagesUseCase) {
    instance.observeAvailablePackagesUseCase = observeAvailablePackagesUseCase;
  }

  public static void injectRefreshPackagesUseCase(PackagesViewModel instance,
      ResetPaymentUseCase refreshPackagesUseCase) {
    instance.refreshPackagesUseCase = refreshPackagesUseCase;
  }

  public static void injectGetPackagesSubscriptionUrlUseCase(PackagesViewModel instance,
      SubscriptionUrlUseCase getPackagesSubscriptionUrlUseCase) {
    instance.getPackagesSubscriptionUrlUseCase = getPackagesSubscriptionUrlUseCase;
  }

  public static void injectFeatureSettingsAction(PackagesViewModel instance,
      OnNavigationListener featureSettingsAction) {
    instance.featureSettingsAction = featureSettingsAction;
  }
}
