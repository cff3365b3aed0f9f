package com.fentetix.trucker.presentation.history;

import app.usecase.trucker.GetTruckerStatusUseCase;

/**
 * Field injector that sets the use case after construction, which is later than the constructor's
 * loadHistory call.
 */
public final class TruckerHistoryViewModelInjector implements f.a<TruckerHistoryViewModel> {
  public static void setTruckerHistoryUseCase(TruckerHistoryViewModel instance, GetTruckerStatusUseCase truckerHistoryUseCase) {
    instance.truckerHistoryUseCase = truckerHistoryUseCase;
  }
}
