package com.fentetix.codeverification.presentation.phone;

import android.app.Application;

import androidx.lifecycle.y;

import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;
import app.intercom.FeatureFlags;
import app.resources.StringResources;
import verification.usecase.UpdatePhoneNumberUseCase;

import i.b0.d.n_2;
import i.v;

import io.reactivex.Completable;

/**
 * Holds the phone number shown for editing and reports, once per send, the number an SMS went to.
 */
public final class LoggedInUserPhoneVerificationViewModel extends BaseViewModel {
    /**
     * Set by the injector after construction; sendVerificationSms throws if it is still unset.
     */
    public UpdatePhoneNumberUseCase loggedInUserSendVerificationSmsUseCase;
    private final SingleLiveEvent<String> sentPhoneNumber = new SingleLiveEvent<>();
    private final y<String> phoneNumber = new y<>();

    public LoggedInUserPhoneVerificationViewModel(Application application) {
        super(application);
        n_2.e(application, "application");
        // Prefills the field with the phone number already stored in FeatureFlags.
        this.phoneNumber.k(FeatureFlags.Companion.getInstance().getPhone());
    }

    public final SingleLiveEvent<String> getSentPhoneNumber() {
        return this.sentPhoneNumber;
    }

    public final y<String> getPhoneNumber() {
        return this.phoneNumber;
    }

    /**
     * Sends an SMS to the given number and, only on success, posts that number to sentPhoneNumber.
     */
    public final void sendVerificationSms(final String phoneNumber) {
        n_2.e(phoneNumber, "phoneNumber");
        UpdatePhoneNumberUseCase.Params params = new UpdatePhoneNumberUseCase.Params(phoneNumber);
        UpdatePhoneNumberUseCase updatePhoneNumberUseCase = this.loggedInUserSendVerificationSmsUseCase;
        if (updatePhoneNumberUseCase != null) {
            Completable completable = withLoadingCompletable(updatePhoneNumberUseCase.execute(params));
            subscribeCompletable$default(this, completable, StringResources.loggedInSendSmsError, () -> {
                // The number passed in is posted, not the current phoneNumber value, so later
                // edits do not change what is reported.
                getSentPhoneNumber().m(phoneNumber);
                return v.a;
            }, null, 4, null);
            return;
        }
        n_2.t("loggedInUserSendVerificationSmsUseCase");
        throw null;
    }
}
