/*
 * Fills an UnlockViewModel's public use-case and feature-callback fields for Dagger. It keeps one
 * javax.inject Provider per field. On each call, injectMembers asks every provider for a value
 * once and stores it through a matching static inject method. The static methods set a single
 * field with no provider involved, so other generated code can assign fields one by one. None of
 * these methods reads a field it sets, so the assignment order does not change the result.
 */
package com.fentetix.rental.presentation.unlock;

import app.usecase.GetGeofenceDetails;
import app.usecase.GetGeofenceName;
import app.usecase.GetRideEligibility;
import app.usecase.GetSurveyByQrCode;
import app.usecase.GetUnlockState;
import app.usecase.GetUserGeofenceInfo;
import app.usecase.HasFreeRides;
import app.state.view.callback.DualStateListener;
import app.state.view.callback.OnConfirmListener;
import app.state.view.callback.OnRideActionListener;
import app.state.view.callback.PriceDisplayCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnlockViewModel_MembersInjector implements MembersInjector<UnlockViewModel> {
    /**
     * Providers are only stored here and get is called in injectMembers. Whether each injection
     * yields a new or a shared instance depends on how the binding is scoped.
     */
    private final Provider<GetRideEligibility> getUnlockGeofenceDataUseCaseProvider;
    private final Provider<GetUserGeofenceInfo> getSlowRidesDataUseCaseProvider;
    private final Provider<GetGeofenceDetails> getSponsorDataUseCaseProvider;
    private final Provider<HasFreeRides> hasLoyaltyFreeRidesUseCaseProvider;
    private final Provider<GetUnlockState> getUnlockStateUseCaseProvider;
    private final Provider<GetSurveyByQrCode> getSurveyUseCaseProvider;
    private final Provider<OnRideActionListener> featurePaymentActionProvider;
    private final Provider<PriceDisplayCallback> featureCytaLioActionProvider;
    private final Provider<OnConfirmListener> featureVerificationActionProvider;
    private final Provider<DualStateListener> featureIdVerificationActionProvider;
    private final Provider<GetGeofenceName> getSafetyQuizUrlUseCaseProvider;

    public UnlockViewModel_MembersInjector(
            Provider<GetRideEligibility> getUnlockGeofenceDataUseCaseProvider,
            Provider<GetUserGeofenceInfo> getSlowRidesDataUseCaseProvider,
            Provider<GetGeofenceDetails> getSponsorDataUseCaseProvider,
            Provider<HasFreeRides> hasLoyaltyFreeRidesUseCaseProvider,
            Provider<GetUnlockState> getUnlockStateUseCaseProvider,
            Provider<GetSurveyByQrCode> getSurveyUseCaseProvider,
            Provider<OnRideActionListener> featurePaymentActionProvider,
            Provider<PriceDisplayCallback> featureCytaLioActionProvider,
            Provider<OnConfirmListener> featureVerificationActionProvider,
            Provider<DualStateListener> featureIdVerificationActionProvider,
            Provider<GetGeofenceName> getSafetyQuizUrlUseCaseProvider
    ) {
        // These are plain assignments with no null checks; a null provider only surfaces when
        // injectMembers calls get on it.
        this.getUnlockGeofenceDataUseCaseProvider = getUnlockGeofenceDataUseCaseProvider;
        this.getSlowRidesDataUseCaseProvider = getSlowRidesDataUseCaseProvider;
        this.getSponsorDataUseCaseProvider = getSponsorDataUseCaseProvider;
        this.hasLoyaltyFreeRidesUseCaseProvider = hasLoyaltyFreeRidesUseCaseProvider;
        this.getUnlockStateUseCaseProvider = getUnlockStateUseCaseProvider;
        this.getSurveyUseCaseProvider = getSurveyUseCaseProvider;
        this.featurePaymentActionProvider = featurePaymentActionProvider;
        this.featureCytaLioActionProvider = featureCytaLioActionProvider;
        this.featureVerificationActionProvider = featureVerificationActionProvider;
        this.featureIdVerificationActionProvider = featureIdVerificationActionProvider;
        this.getSafetyQuizUrlUseCaseProvider = getSafetyQuizUrlUseCaseProvider;
    }

    /**
     * Each static inject method writes its argument straight into one public field, replacing any
     * earlier value. A null argument is stored as is.
     */
    public static void injectFeatureIdVerificationAction(UnlockViewModel instance,
                                                         DualStateListener featureIdVerificationAction) {
        instance.featureIdVerificationAction = featureIdVerificationAction;
    }

    /**
     * Assigns the callback that startCytaLioAction uses and getFeatureCytaLioAction returns.
     */
    public static void injectFeatureCytaLioAction(
            UnlockViewModel instance,
            PriceDisplayCallback featureCytaLioAction
    ) {
        instance.featureCytaLioAction = featureCytaLioAction;
    }

    /**
     * Assigns the callback used by the deposit, payment entry, resume and refund methods.
     */
    public static void injectFeaturePaymentAction(UnlockViewModel instance,
                                                  OnRideActionListener featurePaymentAction) {
        instance.featurePaymentAction = featurePaymentAction;
    }

    /**
     * Assigns the callback that startVerification hands the event bus to.
     */
    public static void injectFeatureVerificationAction(
            UnlockViewModel instance,
            OnConfirmListener featureVerificationAction
    ) {
        instance.featureVerificationAction = featureVerificationAction;
    }

    /**
     * Assigns the GetGeofenceName use case that UnlockViewModel.loadSafetyQuizUrl executes.
     */
    public static void injectGetSafetyQuizUrlUseCase(UnlockViewModel instance,
                                                     GetGeofenceName getSafetyQuizUrlUseCase) {
        instance.getSafetyQuizUrlUseCase = getSafetyQuizUrlUseCase;
    }

    /**
     * Assigns the use case that observeSlowRides executes.
     */
    public static void injectGetSlowRidesDataUseCase(UnlockViewModel instance,
                                                     GetUserGeofenceInfo getSlowRidesDataUseCase) {
        instance.getSlowRidesDataUseCase = getSlowRidesDataUseCase;
    }

    /**
     * Assigns the use case whose Sponsor result drives sponsorEvent.
     */
    public static void injectGetSponsorDataUseCase(UnlockViewModel instance,
                                                   GetGeofenceDetails getSponsorDataUseCase) {
        instance.getSponsorDataUseCase = getSponsorDataUseCase;
    }

    /**
     * Assigns the use case that setUnlockData relies on, through loadSurvey, to fetch the survey
     * by QR code.
     */
    public static void injectGetSurveyUseCase(UnlockViewModel instance, GetSurveyByQrCode getSurveyUseCase) {
        instance.getSurveyUseCase = getSurveyUseCase;
    }

    /**
     * Assigns the use case whose result fills geofenceData and the geofence and unlock-data pair.
     */
    public static void injectGetUnlockGeofenceDataUseCase(
            UnlockViewModel instance,
            GetRideEligibility getUnlockGeofenceDataUseCase
    ) {
        instance.getUnlockGeofenceDataUseCase = getUnlockGeofenceDataUseCase;
    }

    /**
     * Assigns the use case that loadUnlockState executes.
     */
    public static void injectGetUnlockStateUseCase(UnlockViewModel instance,
                                                   GetUnlockState getUnlockStateUseCase) {
        instance.getUnlockStateUseCase = getUnlockStateUseCase;
    }

    /**
     * Assigns the use case behind loyaltyFreeRidesEvent.
     */
    public static void injectHasLoyaltyFreeRidesUseCase(UnlockViewModel instance,
                                                        HasFreeRides hasLoyaltyFreeRidesUseCase) {
        instance.hasLoyaltyFreeRidesUseCase = hasLoyaltyFreeRidesUseCase;
    }

    /**
     * Calls get on each of the eleven providers in turn and stores the result. An exception from
     * any get stops the sequence and leaves the later fields unassigned.
     */
    @Override
    public void injectMembers(UnlockViewModel instance) {
        injectGetUnlockGeofenceDataUseCase(instance, this.getUnlockGeofenceDataUseCaseProvider.get());
        injectGetSlowRidesDataUseCase(instance, this.getSlowRidesDataUseCaseProvider.get());
        injectGetSponsorDataUseCase(instance, this.getSponsorDataUseCaseProvider.get());
        injectHasLoyaltyFreeRidesUseCase(instance, this.hasLoyaltyFreeRidesUseCaseProvider.get());
        injectGetUnlockStateUseCase(instance, this.getUnlockStateUseCaseProvider.get());
        injectGetSurveyUseCase(instance, this.getSurveyUseCaseProvider.get());
        injectFeaturePaymentAction(instance, this.featurePaymentActionProvider.get());
        injectFeatureCytaLioAction(instance, this.featureCytaLioActionProvider.get());
        injectFeatureVerificationAction(instance, this.featureVerificationActionProvider.get());
        injectFeatureIdVerificationAction(instance, this.featureIdVerificationActionProvider.get());
        injectGetSafetyQuizUrlUseCase(instance, this.getSafetyQuizUrlUseCaseProvider.get());
    }
}
