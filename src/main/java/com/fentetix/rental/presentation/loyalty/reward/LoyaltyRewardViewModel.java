/*
 * Requests the loyalty stats once, in the constructor, and pushes the answer into a LiveData that
 * LoyaltyRewardActivity observes to fill in its text. The use case is read from the public field
 * that LoyaltyRewardViewModelMembersInjector sets, and there is no refresh path.
 */
package com.fentetix.rental.presentation.loyalty.reward;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;
import app.usecase.GetLoyaltyStatsUseCase;
import com.fentetix.bolt.domain.model.account.LoyaltyStats;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the loyalty stats of the current package for the loyalty reward screen (free rides available).
 */
public final class LoyaltyRewardViewModel extends BaseViewModel {
    public GetLoyaltyStatsUseCase getLoyaltyStatsUseCase;

    private final MutableLiveData<LoyaltyStats> loyaltyStats = new MutableLiveData<>();

    public LoyaltyRewardViewModel(Application application) {
        super(application);
        // A null application fails here with NullPointerException, though super has already
        // received it.
        Intrinsics.checkNotNullParameter(application, "application");
        // The use case is injected by the BaseViewModel constructor, so it is set here.
        BaseViewModel.subscribeMaybe$default(this, RxKt.subscribeMaybeAsync(getLoyaltyStatsUseCase.execute()), 0,
                new Function1<LoyaltyStats, Unit>() {
                    @Override
                    public Unit invoke(LoyaltyStats stats) {
                        // setValue works only on the main thread, so the callback must arrive
                        // there.
                        loyaltyStats.setValue(stats);
                        return Unit.INSTANCE;
                    }
                }, null, 5, null);
    }

    public final MutableLiveData<LoyaltyStats> getLoyaltyStats() {
        return loyaltyStats;
    }
}
