/*
 * Injects the six use cases and the bucks listener that TopUpViewModel reads through its public
 * fields, taking each from a javax.inject Provider. The constructor keeps the providers.
 * injectMembers calls get() on each one once and assigns the result through a static setter. The
 * view model checks each of these fields when it uses them and throws if one is still null, so
 * this injection has to finish before those calls.
 */
package com.fentetix.payment.presentation.prepaid.autoreload;

import app.usecase.bucks.RefreshBucksUseCase;
import app.payment.usecase.PaymentMethodsUseCase;
import app.payment.usecase.UpdateAutoRefillUseCase;
import app.payment.usecase.UpdateWalletUseCase;
import app.payment.usecase.UserPlansUseCase;
import app.state.view.callback.OnStateChanged;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopUpMembersInjector implements MembersInjector<TopUpViewModel> {

  /**
   * Six providers, one for each injected field of TopUpViewModel, read only inside injectMembers.
   */
  private final Provider<UpdateAutoRefillUseCase> updateUserStateUseCaseProvider;
  private final Provider<UpdateWalletUseCase> topUpUseCaseProvider;
  private final Provider<RefreshBucksUseCase> refreshRideBucksUseCaseProvider;
  private final Provider<PaymentMethodsUseCase> loadPaymentMethodsUseCaseProvider;
  private final Provider<UserPlansUseCase> getTopUpAmountsUseCaseProvider;
  private final Provider<OnStateChanged> featureBucksActionProvider;

  public TopUpMembersInjector(
      Provider<UpdateAutoRefillUseCase> updateUserStateUseCaseProvider,
      Provider<UpdateWalletUseCase> topUpUseCaseProvider,
      Provider<RefreshBucksUseCase> refreshRideBucksUseCaseProvider,
      Provider<PaymentMethodsUseCase> loadPaymentMethodsUseCaseProvider,
      Provider<UserPlansUseCase> getTopUpAmountsUseCaseProvider,
      Provider<OnStateChanged> featureBucksActionProvider) {
    this.updateUserStateUseCaseProvider = updateUserStateUseCaseProvider;
    this.topUpUseCaseProvider = topUpUseCaseProvider;
    this.refreshRideBucksUseCaseProvider = refreshRideBucksUseCaseProvider;
    this.loadPaymentMethodsUseCaseProvider = loadPaymentMethodsUseCaseProvider;
    this.getTopUpAmountsUseCaseProvider = getTopUpAmountsUseCaseProvider;
    this.featureBucksActionProvider = featureBucksActionProvider;
  }

  @Override
  public void injectMembers(TopUpViewModel instance) {
    // The setters write distinct fields and nothing else, so their order does not matter; a
    // provider that throws leaves the later fields null.
    injectUpdateUserStateUseCase(instance, this.updateUserStateUseCaseProvider.get());
    injectTopUpUseCase(instance, this.topUpUseCaseProvider.get());
    injectRefreshRideBucksUseCase(instance, this.refreshRideBucksUseCaseProvider.get());
    injectLoadPaymentMethodsUseCase(instance, this.loadPaymentMethodsUseCaseProvider.get());
    injectGetTopUpAmountsUseCase(instance, this.getTopUpAmountsUseCaseProvider.get());
    injectFeatureBucksAction(instance, this.featureBucksActionProvider.get());
  }

  /**
   * Each static setter is named after the field it assigns and can be called on its own, for
   * example to set a single dependency by hand.
   */
  public static void injectUpdateUserStateUseCase(TopUpViewModel instance,
      UpdateAutoRefillUseCase updateUserStateUseCase) {
    instance.updateUserStateUseCase = updateUserStateUseCase;
  }

  public static void injectTopUpUseCase(TopUpViewModel instance,
      UpdateWalletUseCase topUpUseCase) {
    instance.topUpUseCase = topUpUseCase;
  }

  public static void injectRefreshRideBucksUseCase(TopUpViewModel instance,
      RefreshBucksUseCase refreshRideBucksUseCase) {
    instance.refreshRideBucksUseCase = refreshRideBucksUseCase;
  }

  public static void injectLoadPaymentMethodsUseCase(TopUpViewModel instance,
      PaymentMethodsUseCase loadPaymentMethodsUseCase) {
    instance.loadPaymentMethodsUseCase = loadPaymentMethodsUseCase;
  }

  public static void injectGetTopUpAmountsUseCase(TopUpViewModel instance,
      UserPlansUseCase getTopUpAmountsUseCase) {
    instance.getTopUpAmountsUseCase = getTopUpAmountsUseCase;
  }

  public static void injectFeatureBucksAction(TopUpViewModel instance,
      OnStateChanged featureBucksAction) {
    instance.featureBucksAction = featureBucksAction;
  }
}
