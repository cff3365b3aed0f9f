/*
 * Holds state for the initial onboarding screen: it loads the account's company into a LiveData
 * when ready, and it sends a phone code for a number the user enters. Both use cases are public
 * fields set by injection and must be set before onReady or signInWithPhoneNumber runs, or a
 * Kotlin UninitializedPropertyAccessException is thrown. Results reach observers through the
 * company LiveData and the phoneNumberEvent.
 */
package com.fentetix.onboarding.initial;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;
import app.usecase.base.MaybeUseCase;
import app.usecase.base.ParamCompletableUseCase;

import com.fentetix.bolt.domain.model.corporate.CompanyDto;
import com.fentetix.onboarding.OnboardingCallbacks;
import com.fentetix.onboarding.usecase.GetCompanyUseCase;
import com.fentetix.onboarding.usecase.SendPhoneCodeUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;

public final class OnboardingInitialViewModel extends BaseViewModel {
    public SendPhoneCodeUseCase signInWithPhoneNumberUseCase;

    public GetCompanyUseCase getAccountCompanyUseCase;
    private final SingleLiveEvent<String> phoneNumberEvent;
    private final MutableLiveData<CompanyDto> company;
    public OnboardingInitialViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        // Both holders start empty; company has no value until the load started in onReady
        // succeeds.
        this.phoneNumberEvent = new SingleLiveEvent<>();
        this.company = new MutableLiveData<>();
    }
    @Override
    public void onReady() {
        // Callback for a successful company load; it writes with setValue, which LiveData allows
        // only on the main thread.
        final class CompanyLoadedCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                postCompany((CompanyDto)o1);
                return Unit.INSTANCE;
            }
            public final void postCompany(CompanyDto company) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(company, "company");
                OnboardingInitialViewModel.this.getCompany().setValue(company);
            }
            CompanyLoadedCallback() {
                super(1);
            }
        }
        MaybeUseCase usecase = getAccountCompanyUseCase;
        if (usecase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getAccountCompanyUseCase");
        }
        // Each call to onReady executes the use case again and starts a new subscription, so
        // calling it twice loads the company twice.
        subscribeMaybe$default(this, RxKt.subscribeMaybeAsync(usecase.execute()), 0, new CompanyLoadedCallback(), null, 5, null);
    }
    public final MutableLiveData<CompanyDto> getCompany() {
        return company;
    }
    public final SingleLiveEvent<String> getPhoneNumberEvent() {
        return phoneNumberEvent;
    }
    /**
     * phoneNumber is captured by the local callback and posted only after the send-code
     * Completable finishes. A null argument throws NullPointerException from the Kotlin check
     * before anything is sent.
     */
    public final void signInWithPhoneNumber(final String phoneNumber) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        final class PhoneNumberSavedAction extends Lambda implements Function0 {
            PhoneNumberSavedAction() {
                super(0);
            }
            @Override
            public Object invoke() {
                postPhoneNumber();
                return Unit.INSTANCE;
            }
            public final void postPhoneNumber() {
                getPhoneNumberEvent().setValue(phoneNumber);
            }
        }
        ParamCompletableUseCase usecase = signInWithPhoneNumberUseCase;
        if (usecase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signInWithPhoneNumberUseCase");
        }
        SendPhoneCodeUseCase.Params params = new SendPhoneCodeUseCase.Params(phoneNumber);
        // withLoadingCompletable wraps the request before subscription, and
        // OnboardingCallbacks.phoneSignInError is passed alongside it as the second argument to
        // the base subscribe helper.
        Completable completable = withLoadingCompletable(usecase.execute(params));
        subscribeCompletable$default(this, completable, OnboardingCallbacks.phoneSignInError, new PhoneNumberSavedAction(), null, 4, null);
    }
}
