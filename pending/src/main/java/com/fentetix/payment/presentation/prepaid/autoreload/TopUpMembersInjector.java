package com.fentetix.payment.presentation.prepaid.autoreload;

import app.core.domain.interactor.usecase.bucks.RefreshRideBucksUseCase;
import app.payment.usecase.PaymentMethodsUseCase;
import app.payment.usecase.UpdateAutoRefillUseCase;
import app.payment.usecase.UpdateWalletUseCase;
import app.payment.usecase.UserPlansUseCase;
import app.state.view.callback.OnStateChanged;

/**
 * Setters fill the public fields of TopUpViewModel; each must run before any method that reads the
 * matching field.
 */
public final class TopUpMembersInjector implements f.a<TopUpViewModel> {

  public static void injectUpdateUserStateUseCase(TopUpViewModel instance,
      UpdateAutoRefillUseCase updateUserStateUseCase) {
    instance.updateUserStateUseCase = updateUserStateUseCase;
  }

  public static void injectTopUpUseCase(TopUpViewModel instance,
      UpdateWalletUseCase topUpUseCase) {
    instance.topUpUseCase = topUpUseCase;
  }

  public static void injectRefreshRideBucksUseCase(TopUpViewModel instance,
      RefreshRideBucksUseCase refreshRideBucksUseCase) {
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
