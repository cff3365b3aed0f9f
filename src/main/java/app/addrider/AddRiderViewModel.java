/*
 * Holds the add-rider flow's state and turns the fragment's requests into one-shot events,
 * navigation calls and the save. An asynchronous check sets ageRequired, and together with
 * verificationDone it decides whether requestVerification emits the ID verification event or the
 * authorization event. addFrequentRider runs the save use case with loading shown and emits
 * frequentRiderAddedEvent when it completes. Dependencies are public fields filled by
 * AddRiderViewModelInjector. Each method that reads one throws
 * UninitializedPropertyAccessException if that field is still null.
 */
package app.addrider;

import android.app.Application;

import androidx.annotation.NonNull;

import app.extensions.LiveDataExtensionsKt;
import app.livedata.SingleLiveEvent;
import app.res.ids.StringIds;
import app.state.view.callback.DualStateListener;
import app.state.view.callback.OnNavigationListener;
import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;
import app.usecase.AddFrequentUserUseCase;
import app.usecase.IsAgeVerificationRequired;
import app.usecase.base.ParamCompletableUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddRiderViewModel extends BaseViewModel {
    private final SingleLiveEvent<Integer> idVerificationEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> authorizationEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> frequentRiderAddedEvent = new SingleLiveEvent<>();
    /**
     * False until the age check delivers a result. A failed check leaves it false, because its
     * error handler does nothing.
     */
    private boolean ageRequired;
    /**
     * Set only by markVerificationDone and never reset for the life of this view model.
     */
    private boolean verificationDone;

    @NonNull
    public AddFrequentUserUseCase addFrequentRiderUseCase;
    @NonNull
    public IsAgeVerificationRequired isAgeVerificationRequiredUseCase;
    @NonNull
    public DualStateListener featureIdVerificationAction;
    @NonNull
    public OnNavigationListener featureSettingsAction;

    public AddRiderViewModel(@NonNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Starts the check at construction. Until its result arrives, ageRequired is false, so an
        // early requestVerification goes to authorization.
        checkAgeRequirement();
    }

    private final void checkAgeRequirement() {
        IsAgeVerificationRequired isAgeVerificationRequired = this.isAgeVerificationRequiredUseCase;
        if (isAgeVerificationRequired == null) {
            Intrinsics.throwUninitializedPropertyAccessException("isAgeVerificationRequiredUseCase");
        }
        // Runs the use case asynchronously. A success stores the Boolean through
        // AgeRequiredHandler, and AgeCheckErrorHandler absorbs any error.
        subscribeSingle(RxKt.subscribeSingleAsync(isAgeVerificationRequired.execute()), 0, new AgeRequiredHandler(), AgeCheckErrorHandler.INSTANCE);
    }

    @NonNull
    public final SingleLiveEvent<Boolean> frequentRiderAdded() {
        return this.frequentRiderAddedEvent;
    }

    @NonNull
    public final SingleLiveEvent<Integer> idVerificationEvents() {
        return this.idVerificationEvent;
    }

    @NonNull
    public final SingleLiveEvent<Integer> authorizationEvents() {
        return this.authorizationEvent;
    }

    public final void openIdVerification() {
        DualStateListener dualStateListener = this.featureIdVerificationAction;
        if (dualStateListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureIdVerificationAction");
        }
        dualStateListener.onStateFinished(getEventBus());
    }

    public final void markVerificationDone() {
        this.verificationDone = true;
    }

    public final void requestVerification() {
        // Verification already done leads to authorization. Age not required also leads to
        // authorization. Only when age is required and verification is not yet done is the ID
        // verification event emitted instead.
        if (this.verificationDone || !this.ageRequired) {
            LiveDataExtensionsKt.triggerIntUpdate(this.authorizationEvent);
        } else {
            LiveDataExtensionsKt.triggerIntUpdate(this.idVerificationEvent);
        }
    }

    public final void addFrequentRider(@NonNull String name, @NonNull String email, @NonNull String phoneNumber) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        AddFrequentUserUseCase.Params params = new AddFrequentUserUseCase.Params(name, email, phoneNumber);
        ParamCompletableUseCase paramCompletableUseCase = this.addFrequentRiderUseCase;
        if (paramCompletableUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addFrequentRiderUseCase");
        }
        // Wraps the save in the loading indicator and passes addFrequentRiderError as the error
        // message id. Only on completion does FrequentRiderAddedAction post true to the added
        // event.
        BaseViewModel.subscribeCompletable$default(this, withLoadingCompletable(paramCompletableUseCase.execute(params)), StringIds.addFrequentRiderError, new FrequentRiderAddedAction(), null, 4, null);
    }

    public final void openAuthSettings() {
        OnNavigationListener onNavigationListener = this.featureSettingsAction;
        if (onNavigationListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureSettingsAction");
        }
        // Uses the same listener as openFeatureSettings but calls onNavigateUp, where
        // openFeatureSettings calls onNavigateHome.
        onNavigationListener.onNavigateUp(getEventBus());
    }

    public final void openFeatureSettings() {
        OnNavigationListener onNavigationListener = this.featureSettingsAction;
        if (onNavigationListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureSettingsAction");
        }
        onNavigationListener.onNavigateHome(getEventBus());
    }

    /**
     * Static setter through which AgeRequiredHandler writes the private ageRequired field.
     */
    public static final void access$checkAgeRequirement$setAgeRequired(AddRiderViewModel $this, boolean z) {
        $this.ageRequired = z;
    }

    private final class AgeRequiredHandler extends Lambda implements Function1 {
        AgeRequiredHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            invoke(((Boolean) p1).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean it) {
            access$checkAgeRequirement$setAgeRequired(AddRiderViewModel.this, it);
        }
    }

    private final class FrequentRiderAddedAction extends Lambda<Unit> implements Function0<Unit> {
        FrequentRiderAddedAction() {
            super(0);
        }

        @Override
        @NonNull
        public Unit invoke() {
            AddRiderViewModel.this.frequentRiderAdded().setValue(true);
            return Unit.INSTANCE;
        }
    }
}
