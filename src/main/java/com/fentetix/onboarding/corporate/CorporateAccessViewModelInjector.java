/*
 * A Dagger members injector that sets CorporateAccessViewModel's redeem use case from a provider.
 * Each injectMembers call takes a value from the provider and writes the public field directly.
 */
package com.fentetix.onboarding.corporate;

import com.fentetix.onboarding.usecase.VerifyCodeUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorporateAccessViewModelInjector implements MembersInjector<CorporateAccessViewModel> {

   private final Provider<VerifyCodeUseCase> redeemCorporateCodeUseCaseProvider;

   public CorporateAccessViewModelInjector(Provider<VerifyCodeUseCase> redeemCorporateCodeUseCaseProvider) {
      this.redeemCorporateCodeUseCaseProvider = redeemCorporateCodeUseCaseProvider;
   }

   @Override
   public void injectMembers(CorporateAccessViewModel viewModel) {
      injectRedeemUseCase(viewModel, this.redeemCorporateCodeUseCaseProvider.get());
   }

   public static void injectRedeemUseCase(CorporateAccessViewModel viewModel, VerifyCodeUseCase useCase) {
      viewModel.redeemCorporateCodeUseCase = useCase;
   }
}
