/*
 * Runs the settings screen's actions and reports their outcomes on three one-shot SingleLiveEvent
 * streams that SettingsFragment observes. Geofence update and logout run their use cases as
 * Completables wrapped by withLoadingCompletable, and emit true on the matching event when they
 * complete. The welcome message flows through a Single and is emitted unchanged. Navigation
 * actions instead push screen objects onto the base class event bus. The use cases and the
 * feature-key action are public fields filled by SettingsViewModelMembersInjector, and each method
 * that uses one throws UninitializedPropertyAccessException if called before that injection.
 */
package com.fentetix.settings;

import android.app.Application;

import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.WelcomeMessage;
import com.fentetix.settings.navigation.LegalActivityScreen;
import com.fentetix.settings.navigation.UpdateAccountScreen;
import com.fentetix.settings.usecases.FetchCurrentUserUseCase;

import app.usecase.renting.WelcomeMessageUseCase;
import app.domain.usecase.user.UpdateCurrentAreaGeofenceUseCase;
import app.livedata.SingleLiveEvent;
import app.state.view.callback.OnStateSingle;
import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class SettingsViewModel extends BaseViewModel {
    public UpdateCurrentAreaGeofenceUseCase updateCurrentAreaGeofenceUseCase;
    public OnStateSingle featureKeySettingsAction;
    public WelcomeMessageUseCase getWelcomeMessageUseCase;
    public FetchCurrentUserUseCase logOutUseCase;
    private final SingleLiveEvent<Boolean> geofenceUpdatedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<WelcomeMessage> welcomeMessageEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> logOutCompletedEvent = new SingleLiveEvent<>();

    public SettingsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final SingleLiveEvent<Boolean> getGeofenceUpdatedEvent() {
        return this.geofenceUpdatedEvent;
    }

    public final SingleLiveEvent<WelcomeMessage> getWelcomeMessageEvent() {
        return this.welcomeMessageEvent;
    }

    public final SingleLiveEvent<Boolean> getLogOutCompletedEvent() {
        return this.logOutCompletedEvent;
    }

    /**
     * Sends the chosen geofence to the use case, passing something_went_wrong as the message
     * resource. Only completion emits geofenceUpdatedEvent, so the fragment finishes its activity
     * only after the update has completed.
     */
    public final void updateCurrentAreaGeofence(GeofenceDto areaGeofence) {
        Intrinsics.checkNotNullParameter(areaGeofence, "areaGeofence");
        UpdateCurrentAreaGeofenceUseCase.Params params = new UpdateCurrentAreaGeofenceUseCase.Params(areaGeofence);
        UpdateCurrentAreaGeofenceUseCase useCase = this.updateCurrentAreaGeofenceUseCase;
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateCurrentAreaGeofenceUseCase");
        }

        Completable completable = this.withLoadingCompletable(useCase.execute(params));
        Function0<Unit> onComplete = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SettingsViewModel.this.geofenceUpdatedEvent.setValue(true);
                return Unit.INSTANCE;
            }
        };
        BaseViewModel.subscribeCompletable$default(this, completable, R.string.something_went_wrong, onComplete, null, 4, null);
    }

    /**
     * Runs the use case held in logOutUseCase behind the loading wrapper. Only completion emits
     * logOutCompletedEvent, which the fragment answers by initialising settingsDelegate again.
     */
    public final void logOut() {
        FetchCurrentUserUseCase useCase = this.logOutUseCase;
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logOutUseCase");
        }

        Completable completable = this.withLoadingCompletable(useCase.execute());
        Function0<Unit> onComplete = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SettingsViewModel.this.logOutCompletedEvent.setValue(true);
                return Unit.INSTANCE;
            }
        };
        BaseViewModel.subscribeCompletable$default(this, completable, R.string.action_logout_failed, onComplete, null, 4, null);
    }

    /**
     * Publishes UpdateAccountScreen on the base class event bus; SettingsFragment calls this from
     * the updateAccount row.
     */
    public final void navigateToLocationSettings() {
        this.getEventBus().setValue(UpdateAccountScreen.INSTANCE);
    }

    /**
     * Hands the event bus to the injected action, so that the action publishes its own navigation
     * state instead of the view model choosing a screen.
     */
    public final void openFeatureKeySettings() {
        OnStateSingle action = this.featureKeySettingsAction;
        if (action == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureKeySettingsAction");
        }

        action.onStateUpdated(this.getEventBus());
    }

    public final void navigateToLegalActivity() {
        this.getEventBus().postValue(LegalActivityScreen.INSTANCE);
    }

    /**
     * Fetches the welcome message through RxKt.subscribeSingleAsync and emits it unchanged on
     * welcomeMessageEvent; the fragment then shows it only if the title and the text are both set.
     */
    public final void loadWelcomeMessage() {
        WelcomeMessageUseCase.Params params = new WelcomeMessageUseCase.Params(false, false);
        WelcomeMessageUseCase useCase = this.getWelcomeMessageUseCase;
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getWelcomeMessageUseCase");
        }

        Single single = RxKt.subscribeSingleAsync(useCase.execute(params));
        Function1<WelcomeMessage, Unit> onSuccess = new Function1<WelcomeMessage, Unit>() {
            @Override
            public Unit invoke(WelcomeMessage message) {
                Intrinsics.checkNotNullParameter(message, "message");
                SettingsViewModel.this.welcomeMessageEvent.setValue(message);
                return Unit.INSTANCE;
            }
        };
        BaseViewModel.subscribeSingle$default(this, single, R.string.action_logout_failed, onSuccess, null, 4, null);
    }
}
