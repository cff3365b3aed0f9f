package com.fentetix.bolt.splash.presentation;

import app.core.feature.domain.usecase.session.VerifyServerSessionUseCase;
import app.deeplink.usecase.DeepLinkUseCase;
import app.deeplink.usecase.InstallReferrerUseCase;
import app.deeplink.usecase.SessionCorporateUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link SplashViewModel}.
 */
public final class SplashViewModelInjector implements MembersInjector<SplashViewModel> {

    private final Provider<VerifyServerSessionUseCase> verifyServerSessionUseCaseProvider;
    private final Provider<SessionCorporateUseCase> isCurrentServerCorporateUseCaseProvider;
    private final Provider<DeepLinkUseCase> parseDeepLinkUseCaseProvider;
    private final Provider<InstallReferrerUseCase> checkInstallReferrerUseCaseProvider;

    public SplashViewModelInjector(
            Provider<VerifyServerSessionUseCase> verifyServerSessionUseCaseProvider,
            Provider<SessionCorporateUseCase> isCurrentServerCorporateUseCaseProvider,
            Provider<DeepLinkUseCase> parseDeepLinkUseCaseProvider,
            Provider<InstallReferrerUseCase> checkInstallReferrerUseCaseProvider) {
        this.verifyServerSessionUseCaseProvider = verifyServerSessionUseCaseProvider;
        this.isCurrentServerCorporateUseCaseProvider = isCurrentServerCorporateUseCaseProvider;
        this.parseDeepLinkUseCaseProvider = parseDeepLinkUseCaseProvider;
        this.checkInstallReferrerUseCaseProvider = checkInstallReferrerUseCaseProvider;
    }

    @Override
    public void injectMembers(SplashViewModel instance) {
        injectVerifyServerSessionUseCase(instance, this.verifyServerSessionUseCaseProvider.get());
        injectIsCurrentServerCorporateUseCase(instance, this.isCurrentServerCorporateUseCaseProvider.get());
        injectParseDeepLinkUseCase(instance, this.parseDeepLinkUseCaseProvider.get());
        injectCheckInstallReferrerUseCase(instance, this.checkInstallReferrerUseCaseProvider.get());
    }

    /**
     * Each method assigns one use case field; every field must be set before the matching view
     * model method runs, or it throws an uninitialized property error.
     */
    public static void injectVerifyServerSessionUseCase(final SplashViewModel instance,
            final VerifyServerSessionUseCase verifyServerSessionUseCase) {
        instance.verifyServerSessionUseCase = verifyServerSessionUseCase;
    }

    /**
     * Used only when startVerification is called with isSAAS true.
     */
    public static void injectIsCurrentServerCorporateUseCase(final SplashViewModel instance,
            final SessionCorporateUseCase isCurrentServerCorporateUseCase) {
        instance.isCurrentServerCorporateUseCase = isCurrentServerCorporateUseCase;
    }

    public static void injectParseDeepLinkUseCase(final SplashViewModel instance,
            final DeepLinkUseCase parseDeepLinkUseCase) {
        instance.parseDeepLinkUseCase = parseDeepLinkUseCase;
    }

    public static void injectCheckInstallReferrerUseCase(final SplashViewModel instance,
            final InstallReferrerUseCase checkInstallReferrerUseCase) {
        instance.checkInstallReferrerUseCase = checkInstallReferrerUseCase;
    }
}
