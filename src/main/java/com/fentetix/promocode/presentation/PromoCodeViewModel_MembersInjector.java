/*
 * Dagger field injector for PromoCodeViewModel. injectMembers takes one instance from each
 * provider and assigns it to the view model's public use case fields. The static inject methods
 * perform only the assignment, so they also accept instances obtained some other way.
 */
package com.fentetix.promocode.presentation;

import app.bucks.usecase.ApplyPromoCodeUseCase;
import app.bucks.usecase.GetBucksUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoCodeViewModel_MembersInjector implements MembersInjector<PromoCodeViewModel> {
    private final Provider<ApplyPromoCodeUseCase> redeemPromoCodeUseCaseProvider;
    private final Provider<GetBucksUseCase> getReferralCouponUseCaseProvider;

    public PromoCodeViewModel_MembersInjector(
            Provider<ApplyPromoCodeUseCase> redeemPromoCodeUseCaseProvider,
            Provider<GetBucksUseCase> getReferralCouponUseCaseProvider) {
        this.redeemPromoCodeUseCaseProvider = redeemPromoCodeUseCaseProvider;
        this.getReferralCouponUseCaseProvider = getReferralCouponUseCaseProvider;
    }

    @Override
    public void injectMembers(PromoCodeViewModel instance) {
        // Each injection calls get() again, so whether instances are shared between view models
        // depends on the provider's scope.
        injectRedeemPromoCodeUseCase(instance, this.redeemPromoCodeUseCaseProvider.get());
        injectGetReferralCouponUseCase(instance, this.getReferralCouponUseCaseProvider.get());
    }

    public static void injectRedeemPromoCodeUseCase(PromoCodeViewModel codeViewModel, ApplyPromoCodeUseCase applyPromoCodeUseCase)
    {
        codeViewModel.redeemPromoCodeUseCase = applyPromoCodeUseCase;
    }

    public static void injectGetReferralCouponUseCase(PromoCodeViewModel promoCodeViewModel, GetBucksUseCase getBucksUseCase)
    {
        promoCodeViewModel.getReferralCouponUseCase = getBucksUseCase;
    }
}
