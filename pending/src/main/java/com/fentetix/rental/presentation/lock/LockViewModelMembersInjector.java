package com.fentetix.rental.presentation.lock;

import app.state.view.callback.OnRideActionListener;
import app.usecase.CheckPaymentMethod;
import app.usecase.UserSyncTask;

import dagger.MembersInjector;

/**
 * Assigns the ViewModel's public dependency fields. These must run before any method that reads
 * those fields, or that method throws.
 */
public final class LockViewModelMembersInjector implements MembersInjector<LockViewModel> {

  public static void injectFeaturePaymentAction(LockViewModel instance, OnRideActionListener onRideActionListener) {
    instance.featurePaymentAction = onRideActionListener;
  }

  public static void injectArePackagesAvailableOnLockUseCase(LockViewModel instance,
      CheckPaymentMethod checkPaymentMethod) {
    instance.arePackagesAvailableOnLockUseCase = checkPaymentMethod;
  }

  public static void injectUpdateHasRatedUseCase(LockViewModel instance, UserSyncTask userSyncTask) {
    instance.updateHasRatedUseCase = userSyncTask;
  }
}
