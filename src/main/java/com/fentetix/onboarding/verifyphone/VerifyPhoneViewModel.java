/*
 * Backs a phone verification screen with three use cases and three observable outputs.
 * Construction immediately starts loading the company and publishes its logo URL to logoUrl.
 * signInWithPhoneNumber runs the send-code use case and emits true on phoneVerified when it
 * completes. verifyPhoneNumber runs the verification use case with the entered numeric code and
 * emits the returned user on userResult. Each user action is wrapped by a base-class helper and
 * reports failure with its own error id.
 */
package com.fentetix.onboarding.verifyphone;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.corporate.CompanyDto;
import com.fentetix.onboarding.OnboardingCallbacks;
import com.fentetix.onboarding.usecase.GetCompanyUseCase;
import com.fentetix.onboarding.usecase.SendPhoneCodeUseCase;
import com.fentetix.onboarding.usecase.VerifyPhoneNumberUseCase;

import app.usecase.base.MaybeUseCase;
import app.usecase.base.ParamCompletableUseCase;
import app.usecase.base.ParamSingleUseCase;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public final class VerifyPhoneViewModel extends BaseViewModel {
    /**
     * Public use case fields set by VerifyPhoneViewModelMembersInjector. Each method that uses one
     * throws if its field is still unset.
     */
    public SendPhoneCodeUseCase signInWithPhoneNumberUseCase;
    public VerifyPhoneNumberUseCase verifyPhoneNumberUseCase;
    public GetCompanyUseCase getAccountCompanyUseCase;
    /**
     * Plain MutableLiveData, so the last logo URL is kept and delivered to each new observer.
     */
    private final MutableLiveData<String> logoUrl = new MutableLiveData<String>();
    /**
     * userResult and phoneVerified are set only from the success callbacks below.
     */
    private final SingleLiveEvent<UserDto> userResult = new SingleLiveEvent();
    private final SingleLiveEvent<Boolean> phoneVerified = new SingleLiveEvent();

    public VerifyPhoneViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // BaseViewModel's constructor has injected getAccountCompanyUseCase by now.
        this.loadCompanyLogo();
    }

    /**
     * Called from the constructor, so getAccountCompanyUseCase must be set by then or construction
     * throws UninitializedPropertyAccessException. A Maybe that completes empty leaves logoUrl
     * unset.
     */
    private final void loadCompanyLogo() {
        MaybeUseCase maybeUseCase = this.getAccountCompanyUseCase;
        if (maybeUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getAccountCompanyUseCase");
        }
        Maybe maybe = RxKt.subscribeMaybeAsync(maybeUseCase.execute());
        BaseViewModel.subscribeMaybe$default(this, maybe, 0, new CompanyLogoHandler(), null, 5, null);
    }

    public final void signInWithPhoneNumber(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        ParamCompletableUseCase paramCompletableUseCase = this.signInWithPhoneNumberUseCase;
        if (paramCompletableUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signInWithPhoneNumberUseCase");
        }
        // Unlike the logo load, the send-code call is wrapped by withLoadingCompletable. Failure
        // is reported with OnboardingCallbacks.sign_in_error, and success runs SignInCallback.
        Completable completable = this.withLoadingCompletable(paramCompletableUseCase.execute(new SendPhoneCodeUseCase.Params(phoneNumber)));
        SignInCallback signInCallback = new SignInCallback();
        BaseViewModel.subscribeCompletable$default(this, completable, OnboardingCallbacks.sign_in_error, signInCallback, null, 4, null);
    }

    /**
     * The code arrives as an int, so leading zeros typed by the user are not kept; for example,
     * 0427 reaches the use case as 427.
     */
    public final void verifyPhoneNumber(int code) {
        ParamSingleUseCase paramSingleUseCase = this.verifyPhoneNumberUseCase;
        if (paramSingleUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("verifyPhoneNumberUseCase");
        }
        Single single = this.withLoadingSingle(paramSingleUseCase.execute(new VerifyPhoneNumberUseCase.Params(code)));
        UserCallback userCallback = new UserCallback();
        // Success passes the UserDto to UserCallback, and failure is reported with
        // OnboardingCallbacks.verify_phone_error.
        BaseViewModel.subscribeSingle$default(this, single, OnboardingCallbacks.verify_phone_error, userCallback, null, 4, null);
    }

    public final SingleLiveEvent<Boolean> getPhoneVerified() {
        return this.phoneVerified;
    }

    public final MutableLiveData<String> getLogoUrl() {
        return this.logoUrl;
    }

    public final SingleLiveEvent<UserDto> getUserResult() {
        return this.userResult;
    }

    /**
     * Success handler for the company load; it copies the company's logo URL into logoUrl.
     */
    private final class CompanyLogoHandler
    extends Lambda
    implements Function1 {

        CompanyLogoHandler() {
            super(1);
        }

        public final void onCompany(CompanyDto company) {
            Intrinsics.checkNotNullParameter(company, "company");
            VerifyPhoneViewModel.this.getLogoUrl().setValue(company.getLogoUrl());
        }

        @Override
        public Object invoke(Object object) {
            this.onCompany((CompanyDto)object);
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs when the send-code use case completes and sets phoneVerified to true without checking
     * any code.
     */
    private final class SignInCallback
    extends Lambda
    implements Function0 {

        SignInCallback() {
            super(0);
        }

        public final void markPhoneVerified() {
            VerifyPhoneViewModel.this.getPhoneVerified().setValue(Boolean.TRUE);
        }

        @Override
        public Object invoke() {
            this.markPhoneVerified();
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the user returned by the verification use case and emits it on userResult.
     */
    private final class UserCallback
    extends Lambda
    implements Function1 {

        UserCallback() {
            super(1);
        }

        public final void onUser(UserDto user) {
            Intrinsics.checkNotNullParameter(user, "user");
            VerifyPhoneViewModel.this.getUserResult().setValue(user);
        }

        @Override
        public Object invoke(Object object) {
            this.onUser((UserDto)object);
            return Unit.INSTANCE;
        }
    }

}
