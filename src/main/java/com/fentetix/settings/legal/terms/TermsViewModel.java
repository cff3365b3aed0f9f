/*
 * Looks up the URL of a legal document through an injected use case and hands it to the fragment
 * as an event. Both public load methods go through loadLegalUrl, which runs the use case
 * asynchronously, puts a successful URL into urlLiveData and passes failures to ErrorLogger.
 */
package com.fentetix.settings.legal.terms;

import android.app.Application;

import com.fentetix.bolt.domain.enums.LegalUrlType;
import com.fentetix.settings.usecases.LegalUrlUseCase;

import app.usecase.base.ParamSingleUseCase;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TermsViewModel extends BaseViewModel {
    /**
     * Filled by TermsViewModelInjector after construction; it must be set before any load call, or
     * loadLegalUrl throws an uninitialized-property exception.
     */
    public LegalUrlUseCase getLegalUrlUseCase;
    private final SingleLiveEvent<String> urlLiveData = new SingleLiveEvent<>();

    public TermsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final SingleLiveEvent<String> getUrlLiveData() {
        return this.urlLiveData;
    }

    private final void loadLegalUrl(LegalUrlType legalUrlType) {
        ParamSingleUseCase paramSingleUseCase = this.getLegalUrlUseCase;
        if (paramSingleUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getLegalUrlUseCase");
        }
        // Mask 1 keeps the default for the first optional argument.
        BaseViewModel.subscribeSingle$default(this, RxKt.subscribeSingleAsync(paramSingleUseCase.execute(new LegalUrlUseCase.LegalUrlParams(legalUrlType))), 0, new Function1<String, Unit>() {
            // Each successful result is set as the event value; the fragment's observer then loads
            // it into the WebView.
            public Unit invoke(String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                getUrlLiveData().setValue(url);
                return Unit.INSTANCE;
            }
        }, ErrorLogger.INSTANCE, 1, null);
    }

    /**
     * Used for the first document, both when the view is created and each time the flow starts
     * again.
     */
    public final void loadPrivacyPolicy() {
        loadLegalUrl(LegalUrlType.PRIVACY_POLICY_AND_TERMS);
    }

    /**
     * Called only after the user accepts the privacy policy and presses continue.
     */
    public final void loadRentalAgreement() {
        loadLegalUrl(LegalUrlType.RENTAL_AGREEMENT);
    }
}
