/*
 * Resolves a legal document type to its url through an injected use case. On success it posts a
 * web-screen state to the event bus. Each open method runs the same asynchronous single and
 * differs only in its LegalUrlType. Failures are only logged, so a failed load navigates nowhere.
 */
package com.fentetix.settings.legal;

import android.app.Application;

import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;
import app.usecase.base.ParamSingleUseCase;
import com.fentetix.bolt.domain.enums.LegalUrlType;
import com.fentetix.settings.navigation.WebFragmentScreen;
import com.fentetix.settings.usecases.LegalUrlUseCase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LegalViewModel extends BaseViewModel {
    /**
     * The constructor does not set this; LegalViewModelMembersInjector assigns it after
     * construction. loadUrl throws while it is still null.
     */
    public LegalUrlUseCase legalUrlUseCase;

    public LegalViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    private final void loadUrl(LegalUrlType type) {
        ParamSingleUseCase getLegalUrlUseCase = legalUrlUseCase;
        // Kotlin lateinit check: an uninjected field throws UninitializedPropertyAccessException
        // instead of a plain NullPointerException further down.
        if (getLegalUrlUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getLegalUrlUseCase");
        }
        // Success goes to a new OnUrlLoaded and errors go to the shared ErrorLogger. Every call
        // starts its own subscription, so two quick taps can produce two loads.
        BaseViewModel.subscribeSingle$default(this,
                RxKt.subscribeSingleAsync(getLegalUrlUseCase.execute(new LegalUrlUseCase.LegalUrlParams(type))), 0,
                new OnUrlLoaded(), ErrorLogger.INSTANCE, 1, null);
    }

    public final void openChargerAgreement() {
        loadUrl(LegalUrlType.CHARGER_AGREEMENT);
    }

    public final void openPrivacyPolicy() {
        loadUrl(LegalUrlType.PRIVACY_POLICY_AND_TERMS);
    }

    public final void openRentalAgreement() {
        loadUrl(LegalUrlType.RENTAL_AGREEMENT);
    }

    static final class ErrorLogger extends Lambda implements Function1 {
        /**
         * It holds no state, so one shared instance serves every request.
         */
        public static final ErrorLogger INSTANCE = new ErrorLogger();

        @Override
        public Object invoke(Object o1) {
            invoke((Throwable) o1);
            return Unit.INSTANCE;
        }

        public final void invoke(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            timber.log.Timber.e(it);
        }

        ErrorLogger() {
            super(1);
        }
    }

    final class OnUrlLoaded extends Lambda implements Function1 {
        public final void onUrl(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            // Each successful load sets a fresh WebFragmentScreen carrying the resolved url.
            LegalViewModel.this.getEventBus().setState(new WebFragmentScreen(url));
        }

        @Override
        public Object invoke(Object o1) {
            onUrl((String) o1);
            return Unit.INSTANCE;
        }

        OnUrlLoaded() {
            super(1);
        }
    }
}
