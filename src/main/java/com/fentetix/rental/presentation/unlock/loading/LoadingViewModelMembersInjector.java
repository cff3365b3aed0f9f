/*
 * A Dagger members injector that fills LoadingViewModel's two public @Inject fields. It calls
 * get() on each provider once per injectMembers call, so whether instances are shared depends on
 * how each provider is bound. The static inject methods each set one field and are what
 * injectMembers uses.
 */
package com.fentetix.rental.presentation.unlock.loading;

import app.usecase.device.RentDeviceUseCase;
import app.usecase.SubmitSurvey;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingViewModelMembersInjector implements MembersInjector<LoadingViewModel> {
  private final Provider<SubmitSurvey> sendSurveyResultsUseCaseProvider;
  private final Provider<RentDeviceUseCase> rentDeviceUseCaseProvider;

  public LoadingViewModelMembersInjector(Provider<SubmitSurvey> sendSurveyResultsUseCaseProvider,
      Provider<RentDeviceUseCase> rentDeviceUseCaseProvider) {
    this.sendSurveyResultsUseCaseProvider = sendSurveyResultsUseCaseProvider;
    this.rentDeviceUseCaseProvider = rentDeviceUseCaseProvider;
  }

  @Override
  public void injectMembers(LoadingViewModel instance) {
    // The two fields are independent, so the order of these two calls has no effect.
    injectSendSurveyResultsUseCase(instance, sendSurveyResultsUseCaseProvider.get());
    injectRentDeviceUseCase(instance, rentDeviceUseCaseProvider.get());
  }

  public static void injectRentDeviceUseCase(LoadingViewModel instance, RentDeviceUseCase rentDeviceUseCase) {
    instance.rentDeviceUseCase = rentDeviceUseCase;
  }

  public static void injectSendSurveyResultsUseCase(LoadingViewModel instance, SubmitSurvey sendSurveyResultsUseCase) {
    instance.sendSurveyResultsUseCase = sendSurveyResultsUseCase;
  }
}
