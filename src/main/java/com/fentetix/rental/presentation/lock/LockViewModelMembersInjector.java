/*
 * Field injector for LockViewModel. It holds one Provider per dependency, and injectMembers takes
 * a value from each and writes it into the view model's matching public field. The static inject
 * methods each do a single assignment, so other code can set one field without a Provider. Each
 * injectMembers call asks every provider again, so whether the view model gets fresh or shared
 * objects depends on how those providers are bound.
 */
package com.fentetix.rental.presentation.lock;

import app.state.view.callback.OnRideActionListener;
import app.usecase.CheckPaymentMethod;
import app.usecase.UserSyncTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockViewModelMembersInjector implements MembersInjector<LockViewModel> {

  private final Provider<OnRideActionListener> featurePaymentActionProvider;
  private final Provider<CheckPaymentMethod> arePackagesAvailableOnLockUseCaseProvider;
  private final Provider<UserSyncTask> updateHasRatedUseCaseProvider;

  public LockViewModelMembersInjector(
      Provider<OnRideActionListener> featurePaymentActionProvider,
      Provider<CheckPaymentMethod> arePackagesAvailableOnLockUseCaseProvider,
      Provider<UserSyncTask> updateHasRatedUseCaseProvider) {
    this.featurePaymentActionProvider = featurePaymentActionProvider;
    this.arePackagesAvailableOnLockUseCaseProvider = arePackagesAvailableOnLockUseCaseProvider;
    this.updateHasRatedUseCaseProvider = updateHasRatedUseCaseProvider;
  }

  @Override
  public void injectMembers(LockViewModel instance) {
    // Fields are assigned in declaration order, and none of the static setters checks for null.
    injectFeaturePaymentAction(instance, this.featurePaymentActionProvider.get());
    injectArePackagesAvailableOnLockUseCase(instance, this.arePackagesAvailableOnLockUseCaseProvider.get());
    injectUpdateHasRatedUseCase(instance, this.updateHasRatedUseCaseProvider.get());
  }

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
