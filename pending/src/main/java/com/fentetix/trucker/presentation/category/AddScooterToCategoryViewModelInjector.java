package com.fentetix.trucker.presentation.category;

import app.usecase.trucker.ReportScooterUseCase;

public final class AddScooterToCategoryViewModelInjector implements f.a<AddScooterToCategoryViewModel> {
  public static void injectUseCase(AddScooterToCategoryViewModel instance, ReportScooterUseCase useCase) {
    // Fills the public use-case field after the view model is built.
    instance.changeScooterStateUseCase = useCase;
  }
}
