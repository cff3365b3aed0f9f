/*
 * Redeems a corporate access code and reports success to the fragment. redeemCode wraps the code
 * in VerifyCodeUseCase.Params, runs the injected use case wrapped in loading tracking, and
 * subscribes through the base helper. Only successful completion posts TRUE to accessGranted,
 * which the fragment observes to navigate onward.
 */
package com.fentetix.onboarding.corporate;

import android.app.Application;

import app.usecase.base.ParamCompletableUseCase;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;

import com.fentetix.onboarding.OnboardingCallbacks;
import com.fentetix.onboarding.usecase.VerifyCodeUseCase;

import io.reactivex.Completable;

import kotlin.Unit;

public final class CorporateAccessViewModel extends BaseViewModel {

    /**
     * Set by CorporateAccessViewModelInjector and required before redeemCode is called.
     */
    public VerifyCodeUseCase redeemCorporateCodeUseCase;
    private final SingleLiveEvent<Boolean> accessGranted;

    public CorporateAccessViewModel(Application application) {
        super(application);
        this.accessGranted = new SingleLiveEvent<>();
    }

    public final SingleLiveEvent<Boolean> getAccessGranted() {
        return accessGranted;
    }

    public final void redeemCode(String code) {
        VerifyCodeUseCase.Params params = new VerifyCodeUseCase.Params(code);
        ParamCompletableUseCase useCase = this.redeemCorporateCodeUseCase;

        Completable completable = this.withLoadingCompletable(useCase.execute(params));
        // redeemCodeMessage is handed to the base subscribe helper. The lambda runs on completion
        // and is the only place accessGranted gets a value.
        BaseViewModel.subscribeCompletable$default(this, completable, OnboardingCallbacks.redeemCodeMessage, () -> {
            CorporateAccessViewModel.this.getAccessGranted().setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, null, 4, null);
    }
}
