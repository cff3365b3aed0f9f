package com.fentetix.bolt.splash.presentation;

import app.core.feature.domain.usecase.session.VerifyServerSessionUseCase;
import app.deeplink.usecase.DeepLinkUseCase;
import app.deeplink.usecase.InstallReferrerUseCase;
import app.deeplink.usecase.SessionCorporateUseCase;

/**
 * Sets the injected fields of {@link SplashViewModel}.
 */
public final class SplashViewModelInjector implements f.a<SplashViewModel> {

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
