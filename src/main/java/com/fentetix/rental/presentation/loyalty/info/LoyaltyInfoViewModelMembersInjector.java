/*
 * Dagger members injector that fills LoyaltyInfoViewModel's public use-case field. injectMembers
 * asks the provider for a use case on every call and passes it to the static setter. That setter
 * just overwrites the field, and it can be called on its own when a use case is already at hand.
 */
package com.fentetix.rental.presentation.loyalty.info;

import app.usecase.GetLoyaltyStatsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyInfoViewModelMembersInjector implements MembersInjector<LoyaltyInfoViewModel> {
    private final Provider<GetLoyaltyStatsUseCase> getLoyaltyStatsUseCaseProvider;

    public LoyaltyInfoViewModelMembersInjector(Provider<GetLoyaltyStatsUseCase> getLoyaltyStatsUseCaseProvider) {
        this.getLoyaltyStatsUseCaseProvider = getLoyaltyStatsUseCaseProvider;
    }

    @Override
    public void injectMembers(LoyaltyInfoViewModel instance) {
        injectGetLoyaltyStatsUseCase(instance, this.getLoyaltyStatsUseCaseProvider.get());
    }

    public static void injectGetLoyaltyStatsUseCase(LoyaltyInfoViewModel instance, GetLoyaltyStatsUseCase getLoyaltyStatsUseCase) {
        instance.getLoyaltyStatsUseCase = getLoyaltyStatsUseCase;
    }
}
