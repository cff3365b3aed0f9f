package com.fentetix.trucker.presentation;

import app.usecase.trucker.ApplyPromoCodeUseCase;

public final class TruckerViewModelInjector implements f.a<TruckerViewModel> {
  public static void injectUseCase(TruckerViewModel instance, ApplyPromoCodeUseCase useCase) {
    // Fills the public use-case field after the view model is built.
    instance.enableTruckModeUseCase = useCase;
  }
}
