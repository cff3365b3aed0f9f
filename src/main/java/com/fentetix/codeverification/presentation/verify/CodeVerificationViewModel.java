/*
 * ViewModel that requests and checks one-time codes for either a phone number or an email address.
 * verificationType and verificationTarget must be set through their setters before requestCode or
 * verifyCode is used; each of those dispatches on the type to a private SMS or email method, which
 * reads the injected use case and throws UninitializedPropertyAccessException if a needed field is
 * still null. Every call is wrapped in the base class's loading handling, and success is reported
 * through codeSentEvent after a send or verifiedEvent after an accepted code.
 */
package com.fentetix.codeverification.presentation.verify;

import android.app.Application;

import analytics.AnalyticsEvent2;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;
import app.core.common.domain.usecase.verification.SendEmailVerificationCodeUseCase;
import app.resources.StringResources;
import verification.usecase.UpdatePhoneNumberUseCase;
import verification.usecase.VerifyEmailCodeUseCase;
import verification.usecase.VerifyPhoneCodeUseCase;

import com.fentetix.bolt.domain.exceptions.ResponseException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import io.reactivex.Completable;

public final class CodeVerificationViewModel extends BaseViewModel {
    /**
     * Fires TRUE after a code was sent, which the fragment uses to reset the pin and restart its
     * resend countdown.
     */
    private final SingleLiveEvent<Boolean> codeSentEvent;
    public UpdatePhoneNumberUseCase loggedInUserSendVerificationSmsUseCase;
    public VerifyPhoneCodeUseCase loggedInUserVerifyNumberUseCase;
    public SendEmailVerificationCodeUseCase sendEmailVerificationCodeUseCase;
    /**
     * Fires TRUE once the entered code is accepted.
     */
    private final SingleLiveEvent<Boolean> verifiedEvent;
    public VerifyEmailCodeUseCase verifyEmailUseCase;
    /**
     * Address or number that codes are sent to and checked against; set once from the fragment's
     * arguments.
     */
    public String verificationTarget;
    public VerificationType verificationType;

    public CodeVerificationViewModel(Application application) {
        super(application);
        this.verifiedEvent = new SingleLiveEvent<>();
        this.codeSentEvent = new SingleLiveEvent<>();
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Throws when the type has not been set yet, rather than treating null as email.
     */
    private final boolean isPhoneVerification() {
        VerificationType verificationType = this.verificationType;
        if (verificationType != null) {
            return verificationType == VerificationType.PHONE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("verificationType");
        throw null;
    }

    private final void sendEmailCode() {
        String verificationTarget = this.verificationTarget;
        if (verificationTarget != null) {
            SendEmailVerificationCodeUseCase.Params params = new SendEmailVerificationCodeUseCase.Params(verificationTarget);
            SendEmailVerificationCodeUseCase sendEmailVerificationCodeUseCase = this.sendEmailVerificationCodeUseCase;
            if (sendEmailVerificationCodeUseCase != null) {
                Completable completable = withLoadingCompletable(sendEmailVerificationCodeUseCase.execute(params));
                // Unlike the other requests, email sending passes its own failure handler, so it
                // can log an analytics event next to the error.
                subscribeCompletable(completable, StringResources.emailError, () -> {
                    postUiEvent$default(this, AnalyticsEvent2.EMAIL_SENT, null, 2, null);
                    getCodeSentEvent().setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }, it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The failure goes to the shared error LiveData and is also reported as
                    // EMAIL_SENDING_FAILED for analytics.
                    getErrorLiveData().setValue((ResponseException) it);
                    postUiEvent$default(this, AnalyticsEvent2.EMAIL_SENDING_FAILED, null, 2, null);
                    return Unit.INSTANCE;
                });
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sendEmailVerificationCodeUseCase");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("verificationTarget");
        throw null;
    }

    /**
     * Sends an SMS to verificationTarget through the same use case type the phone screen uses;
     * failures are left to the base class with smsError.
     */
    private final void sendLoggedInSms() {
        String verificationTarget = this.verificationTarget;
        if (verificationTarget != null) {
            UpdatePhoneNumberUseCase.Params params = new UpdatePhoneNumberUseCase.Params(verificationTarget);
            UpdatePhoneNumberUseCase updatePhoneNumberUseCase = this.loggedInUserSendVerificationSmsUseCase;
            if (updatePhoneNumberUseCase != null) {
                Completable completable = withLoadingCompletable(updatePhoneNumberUseCase.execute(params));
                subscribeCompletable$default(this, completable, StringResources.smsError, () -> {
                    getCodeSentEvent().setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }, null, 4, null);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("loggedInUserSendVerificationSmsUseCase");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("verificationTarget");
        throw null;
    }

    /**
     * Checks the email code against verificationTarget; both the address and the code go to the
     * use case.
     */
    private final void verifyEmailCode(int code) {
        String verificationTarget = this.verificationTarget;
        if (verificationTarget != null) {
            VerifyEmailCodeUseCase.Params params = new VerifyEmailCodeUseCase.Params(verificationTarget, code);
            VerifyEmailCodeUseCase verifyEmailCodeUseCase = this.verifyEmailUseCase;
            if (verifyEmailCodeUseCase != null) {
                Completable completable = withLoadingCompletable(verifyEmailCodeUseCase.execute(params));
                subscribeCompletable$default(this, completable, StringResources.emailError, () -> {
                    getVerifiedEvent().setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }, null, 4, null);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("verifyEmailUseCase");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("verificationTarget");
        throw null;
    }

    /**
     * Unlike the email check, only the code is passed; the target number is not part of the
     * request.
     */
    private final void verifyPhoneCode(int code) {
        VerifyPhoneCodeUseCase.Params params = new VerifyPhoneCodeUseCase.Params(code);
        VerifyPhoneCodeUseCase verifyPhoneCodeUseCase = this.loggedInUserVerifyNumberUseCase;
        if (verifyPhoneCodeUseCase != null) {
            Completable completable = withLoadingCompletable(verifyPhoneCodeUseCase.execute(params));
            // A rejected code ends in the base class's error path with smsError, and verifiedEvent
            // fires only on completion.
            subscribeCompletable$default(this, completable, StringResources.smsError, () -> {
                getVerifiedEvent().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, null, 4, null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loggedInUserVerifyNumberUseCase");
        throw null;
    }

    public final SingleLiveEvent<Boolean> getCodeSentEvent() {
        return this.codeSentEvent;
    }

    public final SingleLiveEvent<Boolean> getVerifiedEvent() {
        return this.verifiedEvent;
    }

    /**
     * Called from the fragment's resend dialog; PHONE sends an SMS, any other type sends an email.
     */
    public final void requestCode() {
        if (isPhoneVerification()) {
            sendLoggedInSms();
        } else {
            sendEmailCode();
        }
    }

    /**
     * Both setters reject null, so these fields stay null only if the setters are never called.
     */
    public final void setVerificationTarget(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.verificationTarget = str;
    }

    public final void setVerificationType(VerificationType verificationType) {
        Intrinsics.checkNotNullParameter(verificationType, "<set-?>");
        this.verificationType = verificationType;
    }

    /**
     * Receives the numeric code from the pin field; PHONE checks it as an SMS code, EMAIL checks
     * it against the stored address.
     */
    public final void verifyCode(int code) {
        if (isPhoneVerification()) {
            verifyPhoneCode(code);
        } else {
            verifyEmailCode(code);
        }
    }
}
