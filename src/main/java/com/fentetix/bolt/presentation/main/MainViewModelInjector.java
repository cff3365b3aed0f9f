/*
 * Fills a MainViewModel's injected fields from Dagger providers. The constructor stores one
 * Provider per dependency, and injectMembers calls get on each one and hands the result to a
 * static setter that assigns the matching public field. The static setters are public, so a single
 * field can also be set directly. The view model's injected fields stay null until injectMembers
 * has run.
 */
package com.fentetix.bolt.presentation.main;

import app.data.bolt.BoltRepository;
import app.domain.usecase.legal.AcceptTermsUseCase;
import app.domain.usecase.legal.GetLegalDocsVersionUseCase;
import app.domain.usecase.user.UpdateTokenUseCase;
import app.state.view.callback.OnNavigationListener;
import app.state.view.callback.OnRideActionListener;
import app.state.view.callback.OnStateCompleted;
import app.update.InAppUpdater;
import app.usecase.GetLoyaltyStatsUseCase;
import app.usecase.session.SessionUserFetchUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link MainViewModel}.
 */
public final class MainViewModelInjector implements MembersInjector<MainViewModel> {

    /**
     * Providers rather than instances: nothing is resolved until injectMembers calls get, so
     * creating the injector creates none of the dependencies.
     */
    private final Provider<SessionUserFetchUseCase> getSessionUseCaseProvider;
    private final Provider<UpdateTokenUseCase> updateTokenUseCaseProvider;
    private final Provider<GetLegalDocsVersionUseCase> getLegalDocsVersionUseCaseProvider;
    private final Provider<AcceptTermsUseCase> acceptTermsUseCaseProvider;
    private final Provider<GetLoyaltyStatsUseCase> getLoyaltyStatsUseCaseProvider;
    private final Provider<BoltRepository> boltRepositoryProvider;
    private final Provider<InAppUpdater> inAppUpdaterProvider;
    private final Provider<OnNavigationListener> settingsNavigatorProvider;
    private final Provider<OnStateCompleted> safetyRouterProvider;
    private final Provider<OnRideActionListener> paymentRouterProvider;

    /**
     * Arguments are stored as given, without checks; a null Provider fails only when injectMembers
     * calls get on it.
     */
    public MainViewModelInjector(
            Provider<SessionUserFetchUseCase> getSessionUseCaseProvider,
            Provider<UpdateTokenUseCase> updateTokenUseCaseProvider,
            Provider<GetLegalDocsVersionUseCase> getLegalDocsVersionUseCaseProvider,
            Provider<AcceptTermsUseCase> acceptTermsUseCaseProvider,
            Provider<GetLoyaltyStatsUseCase> getLoyaltyStatsUseCaseProvider,
            Provider<BoltRepository> boltRepositoryProvider,
            Provider<InAppUpdater> inAppUpdaterProvider,
            Provider<OnNavigationListener> settingsNavigatorProvider,
            Provider<OnStateCompleted> safetyRouterProvider,
            Provider<OnRideActionListener> paymentRouterProvider) {
        this.getSessionUseCaseProvider = getSessionUseCaseProvider;
        this.updateTokenUseCaseProvider = updateTokenUseCaseProvider;
        this.getLegalDocsVersionUseCaseProvider = getLegalDocsVersionUseCaseProvider;
        this.acceptTermsUseCaseProvider = acceptTermsUseCaseProvider;
        this.getLoyaltyStatsUseCaseProvider = getLoyaltyStatsUseCaseProvider;
        this.boltRepositoryProvider = boltRepositoryProvider;
        this.inAppUpdaterProvider = inAppUpdaterProvider;
        this.settingsNavigatorProvider = settingsNavigatorProvider;
        this.safetyRouterProvider = safetyRouterProvider;
        this.paymentRouterProvider = paymentRouterProvider;
    }

    /**
     * Overwrites all ten fields each time it runs, so calling it twice on one instance replaces
     * every dependency with the results of fresh get calls.
     */
    @Override
    public void injectMembers(MainViewModel instance) {
        // Calls get once per field on every injection. Each view model therefore receives whatever
        // the Provider yields: a new object for an unscoped binding, or the shared one for a
        // scoped binding.
        injectGetSessionUseCase(instance, this.getSessionUseCaseProvider.get());
        injectUpdateTokenUseCase(instance, this.updateTokenUseCaseProvider.get());
        injectGetLegalDocsVersionUseCase(instance, this.getLegalDocsVersionUseCaseProvider.get());
        injectAcceptTermsUseCase(instance, this.acceptTermsUseCaseProvider.get());
        injectGetLoyaltyStatsUseCase(instance, this.getLoyaltyStatsUseCaseProvider.get());
        injectBoltRepository(instance, this.boltRepositoryProvider.get());
        injectInAppUpdater(instance, this.inAppUpdaterProvider.get());
        injectSettingsNavigator(instance, this.settingsNavigatorProvider.get());
        injectSafetyRouter(instance, this.safetyRouterProvider.get());
        // None of these setters reads another field, so the order of the calls does not change the
        // result.
        injectPaymentRouter(instance, this.paymentRouterProvider.get());
    }

    /**
     * Each static setter writes one public field directly; nothing is checked, so passing null
     * clears the field.
     */
    public static void injectGetSessionUseCase(final MainViewModel instance, final SessionUserFetchUseCase getSessionUseCase) {
        instance.getSessionUseCase = getSessionUseCase;
    }

    public static void injectUpdateTokenUseCase(final MainViewModel instance, final UpdateTokenUseCase updateTokenUseCase) {
        instance.updateTokenUseCase = updateTokenUseCase;
    }

    public static void injectGetLegalDocsVersionUseCase(final MainViewModel instance, final GetLegalDocsVersionUseCase getLegalDocsVersionUseCase) {
        instance.getLegalDocsVersionUseCase = getLegalDocsVersionUseCase;
    }

    public static void injectAcceptTermsUseCase(final MainViewModel instance, final AcceptTermsUseCase acceptTermsUseCase) {
        instance.acceptTermsUseCase = acceptTermsUseCase;
    }

    public static void injectGetLoyaltyStatsUseCase(final MainViewModel instance, final GetLoyaltyStatsUseCase getLoyaltyStatsUseCase) {
        instance.getLoyaltyStatsUseCase = getLoyaltyStatsUseCase;
    }

    public static void injectBoltRepository(final MainViewModel instance, final BoltRepository boltRepository) {
        instance.boltRepository = boltRepository;
    }

    public static void injectInAppUpdater(final MainViewModel instance, final InAppUpdater inAppUpdater) {
        instance.inAppUpdater = inAppUpdater;
    }

    /**
     * The settings router is typed OnNavigationListener; MainViewModel calls its onNavigateBack
     * with the event bus to open settings.
     */
    public static void injectSettingsNavigator(final MainViewModel instance, final OnNavigationListener settingsNavigator) {
        instance.settingsNavigator = settingsNavigator;
    }

    /**
     * Typed OnStateCompleted; MainViewModel's openSafety calls its onStateCompleted.
     */
    public static void injectSafetyRouter(final MainViewModel instance, final OnStateCompleted safetyRouter) {
        instance.safetyRouter = safetyRouter;
    }

    /**
     * One OnRideActionListener serves all three payment drawer actions of MainViewModel, each
     * through a different callback method.
     */
    public static void injectPaymentRouter(final MainViewModel instance, final OnRideActionListener paymentRouter) {
        instance.paymentRouter = paymentRouter;
    }
}
