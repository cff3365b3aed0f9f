/*
 * Wraps the account repository's company lookup as a use case. buildMaybe returns that Maybe
 * unchanged, so it emits a company, completes empty or errors exactly as the repository does.
 */
package com.fentetix.onboarding.usecase;

import app.api.AccountApi;
import app.usecase.base.MaybeUseCase;

import com.fentetix.bolt.domain.model.corporate.CompanyDto;

import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

public final class GetCompanyUseCase extends MaybeUseCase<CompanyDto> {
    private final AccountApi accountRepository;

    public GetCompanyUseCase(AccountApi accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
    }

    @Override
    protected Maybe<CompanyDto> buildMaybe() {
        return this.accountRepository.getCompany();
    }
}
