/*
 * Loads the trucker's booster history when the view model is constructed and exposes it as history
 * plus a derived empty flag. loadHistory runs GetTruckerStatusUseCase through withLoadingSingle
 * and BaseViewModel's subscription helper, and on success it sets both LiveData values.
 */
package com.fentetix.trucker.presentation.history;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import app.ui.res.StringIds2;
import app.usecase.trucker.GetTruckerStatusUseCase;

import com.fentetix.bolt.domain.model.trucker.TruckerDaysHistory;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TruckerHistoryViewModel extends BaseViewModel {
    private final MutableLiveData<TruckerDaysHistory> history = new MutableLiveData<>();

    private final MutableLiveData<Boolean> empty = new MutableLiveData<>();

    /**
     * Public so TruckerHistoryViewModelInjector can assign it; loadHistory dereferences it, so it
     * must be set before the constructor reaches that call.
     */
    public GetTruckerStatusUseCase truckerHistoryUseCase;

    public TruckerHistoryViewModel(Application application) {
        super(application);

        // BaseViewModel's constructor has injected truckerHistoryUseCase by now.
        loadHistory();
    }

    private final void loadHistory() {
        Single<TruckerDaysHistory> result = this.truckerHistoryUseCase.execute();
        result = withLoadingSingle(result);

        Function1<TruckerDaysHistory, Unit> handler = new Function1<TruckerDaysHistory, Unit>() {
            @Override
            public Unit invoke(TruckerDaysHistory truckerDaysHistory) {
                // history is set before empty, so with setValue's synchronous dispatch the history
                // observer refills the list before the empty observer decides what to show.
                history.setValue(truckerDaysHistory);
                // Emptiness is based on getBoosterEntries, not on the day map the list shows.
                empty.setValue(truckerDaysHistory.getBoosterEntries().isEmpty());
                return Unit.INSTANCE;
            }
        };

        BaseViewModel.subscribeSingle$default(this, result, StringIds2.truckerHistoryErrorMessage, handler, null, 4, null);
    }

    public final MutableLiveData<TruckerDaysHistory> getHistory() {
        return this.history;
    }

    public final MutableLiveData<Boolean> getEmpty() {
        return this.empty;
    }
}
