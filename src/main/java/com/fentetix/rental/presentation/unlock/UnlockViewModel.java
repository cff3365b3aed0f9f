/*
 * Loads loyalty free-ride status, slow-ride stats, sponsor data and geofence unlock data as soon
 * as it is built, and turns each result into a LiveData or event value for observers. The caller
 * hands in the ride's UnlockData through setUnlockData, which also starts a survey load by its QR
 * code. unlockData and geofenceData are shared state that later calls read, so
 * notifyUnlockComplete, redeemFreeRide and loadUnlockState rely on setUnlockData having run, and
 * startDepositPayment relies on the geofence load having succeeded. The start, resume and refund
 * methods hand the event bus to injected feature callbacks, and loadSafetyQuizUrl pushes a quiz
 * route built from a fetched URL.
 */
package com.fentetix.rental.presentation.unlock;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.intercom.IntercomHelper;
import app.core.rental.ResIds;
import app.route.SafetyQuizRoute;
import app.usecase.GetGeofenceDetails;
import app.usecase.GetGeofenceName;
import app.usecase.GetRideEligibility;
import app.usecase.GetSurveyByQrCode;
import app.usecase.GetUnlockState;
import app.usecase.GetUserGeofenceInfo;
import app.usecase.HasFreeRides;
import app.util3.SlowRideKt;
import app.ui.ext.RxKt;
import app.ui.base.BaseViewModel;
import analytics.AnalyticsEvent;
import analytics.AnalyticsEvent2;
import app.state.view.callback.DualStateListener;
import app.state.view.callback.OnConfirmListener;
import app.state.view.callback.OnRideActionListener;
import app.state.view.callback.PriceDisplayCallback;
import app.livedata.SingleLiveEvent;

import com.fentetix.bolt.domain.enums.UnlockState;
import com.fentetix.bolt.domain.model.geofenceattributes.UnlockGeofenceDataDto;
import com.fentetix.bolt.domain.model.survey.Survey;
import com.fentetix.bolt.domain.model.rental.SlowRidesStats;
import com.fentetix.bolt.domain.model.rental.Sponsor;
import com.fentetix.bolt.domain.model.rental.UnlockData;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UnlockViewModel extends BaseViewModel {
    /**
     * Each successful geofence load posts a pair here. The second half is whatever unlockData held
     * at that moment and is not re-posted when setUnlockData runs later.
     */
    private final MutableLiveData<Pair<UnlockGeofenceDataDto, UnlockData>> geofenceAndUnlockData = new MutableLiveData<>();
    private final SingleLiveEvent<Pair<UnlockState, UnlockData>> unlockStateEvent = new SingleLiveEvent<>();
    private final MutableLiveData<Survey> surveyLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<SlowRidesStats> slowRidesEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Sponsor> sponsorEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> loyaltyFreeRidesEvent = new SingleLiveEvent<>();
    /**
     * Stays null until the geofence load succeeds. startDepositPayment dereferences it without a
     * check.
     */
    private UnlockGeofenceDataDto geofenceData;
    /**
     * Set only by setUnlockData. redeemFreeRide, notifyUnlockComplete and the pairs built by the
     * geofence and unlock-state handlers all read it.
     */
    private UnlockData unlockData;

    /**
     * These fields are public so UnlockViewModel_MembersInjector can assign the use cases and
     * feature callbacks directly.
     */
    public HasFreeRides hasLoyaltyFreeRidesUseCase;
    public GetUserGeofenceInfo getSlowRidesDataUseCase;
    public GetGeofenceDetails getSponsorDataUseCase;
    public GetRideEligibility getUnlockGeofenceDataUseCase;
    public GetUnlockState getUnlockStateUseCase;
    public GetSurveyByQrCode getSurveyUseCase;
    public OnRideActionListener featurePaymentAction;
    public DualStateListener featureIdVerificationAction;
    public PriceDisplayCallback featureCytaLioAction;
    public OnConfirmListener featureVerificationAction;
    public GetGeofenceName getSafetyQuizUrlUseCase;

    public UnlockViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Starts the four loads that need no input. The survey load is not started here because it
        // needs a QR code from setUnlockData.
        observeLoyaltyFreeRides();
        observeSlowRides();
        observeSponsorData();
        observeUnlockGeofence();
    }

    // region Loyalty Free Rides
    private void observeLoyaltyFreeRides() {
        // Failures go to NoOpErrorHandler, so a failed check leaves loyaltyFreeRidesEvent
        // untouched.
        BaseViewModel.subscribeMaybe$default(
                this,
                RxKt.subscribeMaybeAsync(hasLoyaltyFreeRidesUseCase.execute()),
                0,
                new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        handle(aBoolean);
                        return Unit.INSTANCE;
                    }

                    private void handle(boolean value) {
                        // Only true fires the event. False emits nothing, so observers never
                        // receive FALSE from this path.
                        if (value) {
                            getLoyaltyFreeRidesEvent().setValue(Boolean.TRUE);
                        }
                    }
                },
                NoOpErrorHandler.INSTANCE,
                1,
                null
        );
    }
    // endregion

    // region Slow Rides
    private void observeSlowRides() {
        BaseViewModel.subscribeSingle$default(
                this,
                RxKt.subscribeSingleAsync(getSlowRidesDataUseCase.execute()),
                0,
                new Function1<SlowRidesStats, Unit>() {
                    @Override
                    public Unit invoke(SlowRidesStats data) {
                        handle(data);
                        return Unit.INSTANCE;
                    }

                    private void handle(SlowRidesStats data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // Stats are forwarded only while areSlowRidesPassed reports false. Once
                        // the rides count as passed, nothing is emitted.
                        if (!SlowRideKt.areSlowRidesPassed(data)) {
                            getSlowRidesEvent().setValue(data);
                        }
                    }
                },
                null,
                5,
                null
        );
    }
    // endregion

    // region Sponsor
    private void observeSponsorData() {
        BaseViewModel.subscribeSingle$default(
                this,
                RxKt.subscribeSingleAsync(getSponsorDataUseCase.execute()),
                0,
                new Function1<Sponsor, Unit>() {
                    @Override
                    public Unit invoke(Sponsor sponsor) {
                        handle(sponsor);
                        return Unit.INSTANCE;
                    }

                    private void handle(Sponsor data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // The event fires only when the dark logo URL is non-null and non-blank.
                        // Null, "" or "  " keep shouldNotify true and nothing is sent, while a
                        // value like "logo.png" sets it false and the sponsor is emitted.
                        boolean shouldNotify = true;
                        String darkLogoUrl = data.getDarkLogoUrl();
                        if (darkLogoUrl != null && !StringsKt.isBlank(darkLogoUrl)) {
                            shouldNotify = false;
                        }

                        if (!shouldNotify) {
                            getSponsorEvent().setValue(data);
                        }
                    }
                },
                null,
                5,
                null
        );
    }
    // endregion

    // region Unlock Geofence
    private void observeUnlockGeofence() {
        // Passes ResIds.unlock_loading where most of the other loads pass 0, the same value
        // loadUnlockState uses.
        BaseViewModel.subscribeSingle$default(
                this,
                RxKt.subscribeSingleAsync(getUnlockGeofenceDataUseCase.execute()),
                ResIds.unlock_loading,
                new Function1<UnlockGeofenceDataDto, Unit>() {
                    @Override
                    public Unit invoke(UnlockGeofenceDataDto dto) {
                        handle(dto);
                        return Unit.INSTANCE;
                    }

                    private void handle(UnlockGeofenceDataDto data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // Stored before posting so startDepositPayment can later read the deposit
                        // and currency.
                        geofenceData = data;
                        // LiveData.setValue asserts that it runs on the main thread. unlockData is
                        // still null here if setUnlockData has not run yet.
                        getGeofenceAndUnlockLiveData().setValue(TuplesKt.to(data, unlockData));
                    }
                },
                null,
                4,
                null
        );
    }
    // endregion

    // region Survey
    private void loadSurvey(String qrCode) {
        // Survey failures are swallowed by NoOpSurveyErrorHandler, so surveyLiveData keeps its
        // previous value. Each call starts a new request, and whichever success arrives last
        // overwrites the value.
        BaseViewModel.subscribeSingle$default(
                this,
                RxKt.subscribeSingleAsync(getSurveyUseCase.execute(new GetSurveyByQrCode.Params(qrCode))),
                0,
                new Function1<Survey, Unit>() {
                    @Override
                    public Unit invoke(Survey survey) {
                        handle(survey);
                        return Unit.INSTANCE;
                    }

                    private void handle(Survey survey) {
                        Intrinsics.checkNotNullParameter(survey, "survey");
                        getSurveyLiveData().setValue(survey);
                    }
                },
                NoOpSurveyErrorHandler.INSTANCE,
                1,
                null
        );
    }
    // endregion

    public SingleLiveEvent<Boolean> getLoyaltyFreeRidesEvent() {
        return loyaltyFreeRidesEvent;
    }

    public SingleLiveEvent<SlowRidesStats> getSlowRidesEvent() {
        return slowRidesEvent;
    }

    public SingleLiveEvent<Sponsor> getSponsorEvent() {
        return sponsorEvent;
    }

    public MutableLiveData<Survey> getSurveyLiveData() {
        return surveyLiveData;
    }

    public MutableLiveData<Pair<UnlockGeofenceDataDto, UnlockData>> getGeofenceAndUnlockLiveData() {
        return geofenceAndUnlockData;
    }

    public SingleLiveEvent<Pair<UnlockState, UnlockData>> getUnlockStateEvent() {
        return unlockStateEvent;
    }

    /**
     * Precondition: the geofence load has succeeded, since geofenceData is dereferenced directly.
     * The method logs a deposit analytics event carrying the deposit and currency, then hands the
     * event bus and QR code to the payment callback.
     */
    public void startDepositPayment(String qrCode) {
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        Object deposit = this.geofenceData.getDeposit();
        AnalyticsEvent depositEvent = new AnalyticsEvent(
                AnalyticsEvent.EventType.DEPOSIT,
                new Object[]{deposit, this.geofenceData.getCurrency()}
        );
        postUiEvent(AnalyticsEvent2.DEPOSIT_PAID, depositEvent);
        featurePaymentAction.onRideTextChanged(getEventBus(), qrCode);
    }

    /**
     * Like the other start, resume and refund methods, this only forwards the event bus to an
     * injected feature callback; what follows is decided by that callback.
     */
    public void startIdVerification() {
        featureIdVerificationAction.onStateStarted(getEventBus());
    }

    /**
     * Requires setUnlockData first. It records this ride's QR code as the last one used and asks
     * IntercomHelper to refresh the user.
     */
    public void notifyUnlockComplete() {
        getUiService().setLastScooterQr((unlockData.getQrCode()));
        IntercomHelper.INSTANCE.refreshUser();
    }

    /**
     * Requires setUnlockData first, since the copy is made from the stored unlockData. No use case
     * is called; the event is emitted directly.
     */
    public void redeemFreeRide() {
        // Emits ALLOWED together with a copy of the current unlockData made through
        // copy$default with true as one argument. The trailing 15 and null follow the
        // defaults-call convention of copy$default.
        getUnlockStateEvent().setValue(TuplesKt.to(UnlockState.ALLOWED, UnlockData.copy$default(unlockData, null, null, null, null, true, 15, null)));
    }

    /**
     * Uses the UnlockData passed in rather than the stored field, so it does not depend on
     * setUnlockData.
     */
    public void startCytaLioAction(UnlockData unlockData) {
        Intrinsics.checkNotNullParameter(unlockData, "unlockData");
        this.featureCytaLioAction.onPriceBound(getEventBus(), unlockData);
    }

    public void startVerification() {
        featureVerificationAction.onConfirm(getEventBus());
    }

    /**
     * startPaymentEntry, resumePayment and startPaymentRefund all go through featurePaymentAction,
     * using its dismissed, resumed and ended hooks respectively.
     */
    public void startPaymentEntry() {
        featurePaymentAction.onRideDismissed(getEventBus());
    }

    public void resumePayment() {
        featurePaymentAction.onRideResumed(getEventBus());
    }

    /**
     * Each call starts a fresh request. On success the URL is wrapped in a SafetyQuizRoute and set
     * on the event bus.
     */
    public void loadSafetyQuizUrl() {
        BaseViewModel.subscribeSingle$default(
                this,
                RxKt.subscribeSingleAsync(getSafetyQuizUrlUseCase.execute()),
                0,
                new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        handle(s);
                        return Unit.INSTANCE;
                    }

                    private void handle(String url) {
                        Intrinsics.checkNotNullParameter(url, "url");
                        getEventBus().setValue(new SafetyQuizRoute(url));
                    }
                },
                null,
                5,
                null
        );
    }

    /**
     * Shows unlock_loading while the state is fetched, then emits the state paired with the
     * current unlockData. Call it after setUnlockData, or the pair's second half is null.
     */
    public void loadUnlockState() {
        BaseViewModel.subscribeSingle$default(
                this,
                RxKt.subscribeSingleAsync(getUnlockStateUseCase.execute(new GetUnlockState.Params(1))),
                ResIds.unlock_loading,
                new Function1<UnlockState, Unit>() {
                    @Override
                    public Unit invoke(UnlockState unlockState) {
                        handle(unlockState);
                        return Unit.INSTANCE;
                    }

                    private void handle(UnlockState state) {
                        Intrinsics.checkNotNullParameter(state, "state");
                        getUnlockStateEvent().setValue(TuplesKt.to(state, unlockData));
                    }
                },
                null,
                4,
                null
        );
    }

    public void startPaymentRefund() {
        featurePaymentAction.onRideEnded(getEventBus());
    }

    /**
     * Exposes the injected callback itself, so callers can use it without going through
     * startCytaLioAction.
     */
    public PriceDisplayCallback getFeatureCytaLioAction() {
        return featureCytaLioAction;
    }

    /**
     * Entry point for the ride data: it stores the data for the other methods and immediately
     * starts a survey load for its QR code. Calling it again replaces the data and starts another
     * survey load.
     */
    public void setUnlockData(UnlockData unlockData) {
        Intrinsics.checkNotNullParameter(unlockData, "unlockData");
        this.unlockData = unlockData;
        loadSurvey(unlockData.getQrCode());
    }
}
