/*
 * ViewModel behind the logged-in phone step: it exposes the user's current phone number for
 * prefilling and sends a verification SMS to a given number. The use case field is filled by
 * LoggedInUserPhoneVerificationViewModelInjector after construction, and sendVerificationSms
 * throws UninitializedPropertyAccessException if it runs before that. On success the number that
 * was sent is emitted through sentPhoneNumber.
 */
package com.fentetix.codeverification.presentation.phone;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;
import app.intercom.FeatureFlags;
import app.resources.StringResources;
import verification.usecase.UpdatePhoneNumberUseCase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import io.reactivex.Completable;

public final class LoggedInUserPhoneVerificationViewModel extends BaseViewModel {
    public UpdatePhoneNumberUseCase loggedInUserSendVerificationSmsUseCase;
    private final SingleLiveEvent<String> sentPhoneNumber = new SingleLiveEvent<>();
    private final MutableLiveData<String> phoneNumber = new MutableLiveData<>();

    public LoggedInUserPhoneVerificationViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // postValue hands the value to the main thread later, so observers receive the stored
        // phone number shortly after construction rather than at once.
        this.phoneNumber.postValue(FeatureFlags.INSTANCE.getUser().getPhone());
    }

    public final SingleLiveEvent<String> getSentPhoneNumber() {
        return this.sentPhoneNumber;
    }

    public final MutableLiveData<String> getPhoneNumber() {
        return this.phoneNumber;
    }

    public final void sendVerificationSms(final String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        UpdatePhoneNumberUseCase.Params params = new UpdatePhoneNumberUseCase.Params(phoneNumber);
        UpdatePhoneNumberUseCase updatePhoneNumberUseCase = this.loggedInUserSendVerificationSmsUseCase;
        if (updatePhoneNumberUseCase != null) {
            Completable completable = withLoadingCompletable(updatePhoneNumberUseCase.execute(params));
            // Only the success path is supplied here, and it emits the number that was passed in;
            // failures are left to the base class together with the loggedInSendSmsError string.
            subscribeCompletable$default(this, completable, StringResources.loggedInSendSmsError, () -> {
                getSentPhoneNumber().setValue(phoneNumber);
                return Unit.INSTANCE;
            }, null, 4, null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loggedInUserSendVerificationSmsUseCase");
        throw null;
    }
}
