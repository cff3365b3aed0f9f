/*
 * Fills LoyaltyRewardViewModel's public use-case field for Dagger. Each injectMembers call takes a
 * fresh get() from the provider and hands it to the static setter, which simply overwrites the
 * field. The setter can also be used alone when a use case is already available.
 */
package com.fentetix.rental.presentation.loyalty.reward;

import app.usecase.GetLoyaltyStatsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyRewardViewModelMembersInjector implements MembersInjector<LoyaltyRewardViewModel> {
    private final Provider<GetLoyaltyStatsUseCase> getLoyaltyStatsUseCaseProvider;

    public LoyaltyRewardViewModelMembersInjector(Provider<GetLoyaltyStatsUseCase> getLoyaltyStatsUseCaseProvider) {
        this.getLoyaltyStatsUseCaseProvider = getLoyaltyStatsUseCaseProvider;
    }

    @Override
    public void injectMembers(LoyaltyRewardViewModel instance) {
        injectGetLoyaltyStatsUseCase(instance, this.getLoyaltyStatsUseCaseProvider.get());
    }

    public static void injectGetLoyaltyStatsUseCase(LoyaltyRewardViewModel instance, GetLoyaltyStatsUseCase getLoyaltyStatsUseCase) {
        instance.getLoyaltyStatsUseCase = getLoyaltyStatsUseCase;
    }
}
