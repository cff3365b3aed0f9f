/*
 * Injects the ten use cases and listeners that PackageViewModel reads through its public fields,
 * taking each one from a javax.inject Provider. The constructor only keeps the providers.
 * injectMembers calls get() on each provider once and passes the result to a static setter that
 * assigns one field of the given instance. Whether get() hands back a shared or a fresh object
 * depends on how the binding is scoped, so two injected view models may or may not share a use
 * case.
 */
package com.fentetix.payment.presentation.packages.details;

import app.usecase.payment.stripe.reset.ResetPaymentUseCase;
import app.core.common.domain.usecase.verification.SendEmailVerificationCodeUseCase;
import app.payment.usecase.AddPaymentMethodUseCase;
import app.payment.usecase.CancelPaymentUseCase;
import app.payment.usecase.CurrentPaymentMethodUseCase;
import app.payment.usecase.PaymentMethodByIdUseCase;
import app.payment.usecase.PaymentMethodsUseCase;
import app.payment.usecase.RegisterPaymentMethodUseCase;
import app.state.view.callback.OnConfirmListener;
import app.state.view.callback.OnNavigationListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMembersInjector implements MembersInjector<PackageViewModel> {

  /**
   * One provider per field that injectMembers fills, ten in all; each is read only during
   * injection, never in the constructor.
   */
  private final Provider<RegisterPaymentMethodUseCase> unlockPackageUseCaseProvider;
  private final Provider<AddPaymentMethodUseCase> buyPackageUseCaseProvider;
  private final Provider<SendEmailVerificationCodeUseCase> sendEmailVerificationCodeUseCaseProvider;
  private final Provider<ResetPaymentUseCase> refreshPackagesUseCaseProvider;
  private final Provider<CancelPaymentUseCase> cancelSubscriptionUseCaseProvider;
  private final Provider<PaymentMethodsUseCase> loadPaymentMethodsUseCaseProvider;
  private final Provider<PaymentMethodByIdUseCase> getPackageByIdUseCaseProvider;
  private final Provider<CurrentPaymentMethodUseCase> getCurrentPackageUseCaseProvider;
  private final Provider<OnConfirmListener> featureVerificationActionProvider;
  private final Provider<OnNavigationListener> featureSettingsActionProvider;

  /**
   * Only stores the providers, so no dependency is created until injectMembers runs.
   */
  public PaymentMembersInjector(
      Provider<RegisterPaymentMethodUseCase> unlockPackageUseCaseProvider,
      Provider<AddPaymentMethodUseCase> buyPackageUseCaseProvider,
      Provider<SendEmailVerificationCodeUseCase> sendEmailVerificationCodeUseCaseProvider,
      Provider<ResetPaymentUseCase> refreshPackagesUseCaseProvider,
      Provider<CancelPaymentUseCase> cancelSubscriptionUseCaseProvider,
      Provider<PaymentMethodsUseCase> loadPaymentMethodsUseCaseProvider,
      Provider<PaymentMethodByIdUseCase> getPackageByIdUseCaseProvider,
      Provider<CurrentPaymentMethodUseCase> getCurrentPackageUseCaseProvider,
      Provider<OnConfirmListener> featureVerificationActionProvider,
      Provider<OnNavigationListener> featureSettingsActionProvider) {
    this.unlockPackageUseCaseProvider = unlockPackageUseCaseProvider;
    this.buyPackageUseCaseProvider = buyPackageUseCaseProvider;
    this.sendEmailVerificationCodeUseCaseProvider = sendEmailVerificationCodeUseCaseProvider;
    this.refreshPackagesUseCaseProvider = refreshPackagesUseCaseProvider;
    this.cancelSubscriptionUseCaseProvider = cancelSubscriptionUseCaseProvider;
    this.loadPaymentMethodsUseCaseProvider = loadPaymentMethodsUseCaseProvider;
    this.getPackageByIdUseCaseProvider = getPackageByIdUseCaseProvider;
    this.getCurrentPackageUseCaseProvider = getCurrentPackageUseCaseProvider;
    this.featureVerificationActionProvider = featureVerificationActionProvider;
    this.featureSettingsActionProvider = featureSettingsActionProvider;
  }

  @Override
  public void injectMembers(PackageViewModel instance) {
    // Each setter writes a different field and nothing else, so the calls do not depend on one
    // another's order; if a provider's get() throws, the fields after it stay unset.
    injectCallback(instance, this.unlockPackageUseCaseProvider.get());
    injectSession(instance, this.buyPackageUseCaseProvider.get());
    injectRepository(instance, this.sendEmailVerificationCodeUseCaseProvider.get());
    injectReloadMonitor(instance, this.refreshPackagesUseCaseProvider.get());
    injectStore(instance, this.cancelSubscriptionUseCaseProvider.get());
    injectLimits(instance, this.loadPaymentMethodsUseCaseProvider.get());
    injectFormat(instance, this.getPackageByIdUseCaseProvider.get());
    injectOptions(instance, this.getCurrentPackageUseCaseProvider.get());
    injectNavigator(instance, this.featureVerificationActionProvider.get());
    injectAction(instance, this.featureSettingsActionProvider.get());
  }

  /**
   * The static setters assign the field named in their body, which need not match the method or
   * parameter name: injectCallback fills unlockPackageUseCase, injectSession fills
   * buyPackageUseCase, injectNavigator fills featureVerificationAction. They can also be called
   * directly to set a single field without going through the providers.
   */
  public static void injectCallback(PackageViewModel instance,
      RegisterPaymentMethodUseCase callback) {
    instance.unlockPackageUseCase = callback;
  }

  public static void injectSession(PackageViewModel instance,
      AddPaymentMethodUseCase session) {
    instance.buyPackageUseCase = session;
  }

  public static void injectRepository(PackageViewModel instance,
      SendEmailVerificationCodeUseCase repository) {
    instance.sendEmailVerificationCodeUseCase = repository;
  }

  public static void injectReloadMonitor(PackageViewModel instance,
      ResetPaymentUseCase reloadMonitor) {
    instance.refreshPackagesUseCase = reloadMonitor;
  }

  public static void injectStore(PackageViewModel instance, CancelPaymentUseCase store) {
    instance.cancelSubscriptionUseCase = store;
  }

  public static void injectLimits(PackageViewModel instance, PaymentMethodsUseCase limits) {
    instance.loadPaymentMethodsUseCase = limits;
  }

  public static void injectFormat(PackageViewModel instance, PaymentMethodByIdUseCase format) {
    instance.getPackageByIdUseCase = format;
  }

  public static void injectOptions(PackageViewModel instance, CurrentPaymentMethodUseCase options) {
    instance.getCurrentPackageUseCase = options;
  }

  public static void injectNavigator(PackageViewModel instance,
      OnConfirmListener featureVerificationAction) {
    instance.featureVerificationAction = featureVerificationAction;
  }

  public static void injectAction(PackageViewModel instance, OnNavigationListener featureSettingsAction) {
    instance.featureSettingsAction = featureSettingsAction;
  }
}
