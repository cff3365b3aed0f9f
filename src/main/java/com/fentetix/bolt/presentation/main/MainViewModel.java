/*
 * Runs the main screen's background work and drawer actions. Each public method starts one use
 * case, repository or updater call through the base class subscribe helpers and reports the result
 * through a LiveData field that the activity observes; SingleLiveEvent fields carry one-off
 * signals. The shared BoltState from getUiService holds the push token and both registered flags,
 * so both register methods do nothing until a token is stored. Drawer taps only pass the event bus
 * from getEventBus to an injected router. The injected fields are public so that
 * MainViewModelInjector can assign them.
 */
package com.fentetix.bolt.presentation.main;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.data.bolt.BoltRepository;
import app.data.cache.DataStorage;
import app.domain.usecase.legal.AcceptTermsUseCase;
import app.domain.usecase.legal.GetLegalDocsVersionUseCase;
import app.domain.usecase.user.UpdateTokenUseCase;
import app.livedata.SingleLiveEvent;
import app.map.data.BalanceItem;
import app.state.view.callback.OnNavigationListener;
import app.state.view.callback.OnRideActionListener;
import app.state.view.callback.OnStateCompleted;
import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;
import app.update.InAppUpdater;
import app.update.UpdateState;
import app.usecase.GetLoyaltyStatsUseCase;
import app.usecase.session.SessionUserFetchUseCase;
import bolt.state.BoltState;
import io.intercom.android.sdk.push.IntercomPushClient;
import kotlin.Unit;

import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.account.LoyaltyStats;

/**
 * View model of MainActivity: session check, push and Intercom tokens, legal docs version, the
 * drawer's banners, offline trucker positions, in-app updates and the drawer's navigation.
 */
public final class MainViewModel extends BaseViewModel {

    /**
     * Public and non-final so that MainViewModelInjector can assign it; the same holds for every
     * injected field down to paymentRouter.
     */
    public SessionUserFetchUseCase getSessionUseCase;

    public UpdateTokenUseCase updateTokenUseCase;

    public GetLegalDocsVersionUseCase getLegalDocsVersionUseCase;

    public AcceptTermsUseCase acceptTermsUseCase;

    public GetLoyaltyStatsUseCase getLoyaltyStatsUseCase;

    public BoltRepository boltRepository;

    public InAppUpdater inAppUpdater;

    public OnNavigationListener settingsNavigator;

    public OnStateCompleted safetyRouter;

    public OnRideActionListener paymentRouter;

    /**
     * Set with Unit only when the session refresh succeeds; it carries no data.
     */
    private final SingleLiveEvent<Unit> sessionVerified = new SingleLiveEvent<>();

    /**
     * Resource id of the dialog to show; clearDialogResId writes 0 to mean none.
     */
    private final MutableLiveData<Integer> dialogResId = new MutableLiveData<>();

    private final MutableLiveData<List<BalanceItem>> balanceItems = new MutableLiveData<>();

    /**
     * Starts as whether DataStorage reports available packages.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Filled from the loyalty stats use case that the constructor starts.
     */
    private final MutableLiveData<LoyaltyStats> rideBalance = new MutableLiveData<>();

    private final SingleLiveEvent<Unit> legalDocsOutdatedEvent = new SingleLiveEvent<>();

    /**
     * True while loadOfflineDevicesPositions waits for the repository; it is reset on success and
     * on error alike.
     */
    private final MutableLiveData<Boolean> offlineDevicesLoading = new MutableLiveData<>();

    private final SingleLiveEvent<Unit> updateDownloadedEvent = new SingleLiveEvent<>();

    /**
     * Members are injected by the base constructor, so the banners load from here.
     */
    public MainViewModel(Application application) {
        super(application);
        // LiveData.setValue requires the main thread, so the view model must be created there.
        loading.setValue(DataStorage.INSTANCE.hasAvailablePackages());
        // This is a Maybe, so when the use case completes empty, rideBalance keeps no value. The
        // callback receives the result untyped, hence the cast.
        subscribeMaybe$default(this, RxKt.subscribeMaybeAsync(getLoyaltyStatsUseCase.execute()), 0, stats -> {
            rideBalance.setValue((LoyaltyStats) stats);
            return Unit.INSTANCE;
        }, null, 5, null);
    }

    public final SingleLiveEvent<Unit> getSessionVerified() {
        return sessionVerified;
    }

    public final MutableLiveData<Integer> getDialogResId() {
        return dialogResId;
    }

    public final MutableLiveData<List<BalanceItem>> getBalanceItems() {
        return balanceItems;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final MutableLiveData<LoyaltyStats> getRideBalance() {
        return rideBalance;
    }

    public final SingleLiveEvent<Unit> getLegalDocsOutdatedEvent() {
        return legalDocsOutdatedEvent;
    }

    public final MutableLiveData<Boolean> getOfflineDevicesLoading() {
        return offlineDevicesLoading;
    }

    public final SingleLiveEvent<Unit> getUpdateDownloadedEvent() {
        return updateDownloadedEvent;
    }

    /**
     * Refreshes the session's user from the server; errors reach showError.
     */
    public final void verifyServerSession() {
        // Only success emits sessionVerified. A failure leaves it untouched, so the view keeps
        // waiting until onVerificationRetry runs the check again.
        subscribeSingle$default(this, withLoadingSingle(getSessionUseCase.execute()), 0, user -> {
            sessionVerified.setValue(Unit.INSTANCE);
            return Unit.INSTANCE;
        }, null, 5, null);
    }

    public final void onVerificationRetry() {
        verifyServerSession();
    }

    public final void resetAndVerify() {
        resetState();
        verifyServerSession();
    }

    public final void resetState() {
        getEventBus().close();
    }

    /**
     * Sends the stored FCM token once; BoltFcmService clears the flag when the token changes.
     */
    public final void registerPushToken() {
        BoltState state = getUiService();
        String token = state.getFcmToken();
        // Skips the call when the token was already sent or no token is stored. For example, with
        // the flag false and a token stored, the request runs; only its success sets the flag, so
        // a failed send is tried again on the next call.
        if (state.isFcmRegistered() || token.isEmpty()) return;
        subscribeCompletable$default(this, RxKt.subscribeCompletableAsync(updateTokenUseCase.execute(new UpdateTokenUseCase.Params(token))), 0, () -> {
            state.setFcmRegistered(true);
            return Unit.INSTANCE;
        }, null, 5, null);
    }

    /**
     * Registers the stored FCM token with Intercom once; BoltFcmService clears the flag when the
     * token changes.
     */
    public final void registerIntercomToken() {
        BoltState state = getUiService();
        String token = state.getFcmToken();
        if (state.isIntercomRegistered() || token.isEmpty()) return;
        // Unlike registerPushToken, the flag is set right after this call, without waiting for any
        // result.
        new IntercomPushClient().sendTokenToIntercom(getApplication(), token);
        state.setIntercomRegistered(true);
    }

    public final void checkLegalDocsVersion() {
        subscribeSingle$default(this, RxKt.subscribeSingleAsync(getLegalDocsVersionUseCase.execute()), 0, docsState -> {
            // Switches on the value that the LegalDocsVersionStateMap table holds for the state's
            // ordinal: values 1 and 2 fire legalDocsOutdatedEvent, and any other value does
            // nothing.
            switch (LegalDocsVersionStateMap.$SwitchMap$com$fentetix$bolt$domain$enums$LegalDocsVersionState[((com.fentetix.bolt.domain.enums.LegalDocsVersionState) docsState).ordinal()]) {
                case 1:
                case 2:
                    legalDocsOutdatedEvent.setValue(Unit.INSTANCE);
                    break;
                default:
                    break;
            }
            return Unit.INSTANCE;
        }, null, 5, null);
    }

    public final void onSignLegalDocs() {
        // Passes no callbacks, so nothing in this view model reacts to the outcome of accepting
        // the terms.
        subscribeCompletable$default(this, RxKt.subscribeCompletableAsync(acceptTermsUseCase.execute()), 0, null, null, 7, null);
    }

    /**
     * Loads the last positions of offline vehicles of the active geofence into the device cache.
     */
    public final void loadOfflineDevicesPositions() {
        GeofenceDto geofence = getUiService().getActiveGeofence();
        // Without an active geofence nothing is requested, and the loading flag keeps its previous
        // value.
        if (geofence == null) return;
        offlineDevicesLoading.setValue(true);
        // The loaded devices are not read here, because no success callback is passed; doFinally
        // resets the loading flag whether the call succeeds or fails.
        subscribeSingle$default(this, RxKt.subscribeSingleAsync(boltRepository.loadDevices(geofence.getId())).doFinally(() -> offlineDevicesLoading.setValue(false)), 0, null, null, 7, null);
    }

    /** No dialog (0): MainActivity rebuilds the drawer on each value but null. */
    public final void clearDialogResId() {
        dialogResId.setValue(0);
    }

    public final void startAppUpdate(Activity activity) {
        // Both update calls route every emitted state to onUpdateState.
        subscribeObservable$default(this, inAppUpdater.requestUpdate(activity), 0, this::onUpdateState, null, null, 13, null);
    }

    public final void checkAppUpdateStatus() {
        subscribeObservable$default(this, inAppUpdater.checkUpdateDownloaded(), 0, this::onUpdateState, null, null, 13, null);
    }

    private Unit onUpdateState(Object updateState) {
        // Only the Downloaded state fires updateDownloadedEvent; every other state the updater
        // emits is ignored.
        if (updateState == UpdateState.Downloaded) updateDownloadedEvent.setValue(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public final void completeAppUpdate() {
        inAppUpdater.completeUpdate();
    }

    /**
     * Reruns checkAppUpdateStatus, so an update that is still downloaded fires
     * updateDownloadedEvent again.
     */
    public final void onUpdateCompleted() {
        checkAppUpdateStatus();
    }

    public final void openSettings() {
        // Each drawer action only hands the shared event bus to an injected router; which screen
        // opens depends on that router.
        settingsNavigator.onNavigateBack(getEventBus());
    }

    public final void openSafety() {
        safetyRouter.onStateCompleted(getEventBus());
    }

    /**
     * Opens the payment history, with its payment-method picker, for the drawer item with the given
     * id (2); an owed balance is resolved where the unlock asks for it.
     */
    public final void onActivityResult(int itemId) {
        paymentRouter.onRideWarned(getEventBus());
    }

    /**
     * Opens the account of the linked Clipper card (drawer item 13).
     */
    public final void onPaymentSetup() {
        paymentRouter.onRideExtended(getEventBus());
    }

    /**
     * Opens the linking of a Clipper card (drawer item 12, no card yet).
     */
    public final void onPaymentClick() {
        paymentRouter.onRideClosed(getEventBus());
    }
}
