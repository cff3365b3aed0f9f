/*
 * Records a passed safety quiz by running the injected RefreshUserProfile use case in the
 * background. When it finishes, postQuizPassed sets IdleState on the event bus, which the fragment
 * answers by closing the screen. Success and failure both end in postQuizPassed; a failure is only
 * logged at debug level through Timber.
 */
package com.fentetix.rental.presentation.unlock.quiz;

import android.app.Application;

import app.usecase.base.CompletableUseCase;
import app.usecase.RefreshUserProfile;
import app.state.view.IdleState;
import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class SafetyQuizViewModel extends BaseViewModel {
    @Inject
    public RefreshUserProfile saveSafetyQuizPassedUseCase;

    public SafetyQuizViewModel(Application application) {
        super(application);
    }

    public final void saveSafetyQuizPassed() {
        // The field must be injected before this call, or Kotlin's uninitialized-property
        // exception is thrown.
        CompletableUseCase completableUseCase = this.saveSafetyQuizPassedUseCase;
        if (completableUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveSafetyQuizPassedUseCase");
        }
        // The quiz counts as passed even if saving the result fails
        BaseViewModel.subscribeCompletable$default(this, RxKt.subscribeCompletableAsync(completableUseCase.execute()), 0, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                postQuizPassed();
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable th) {
                Intrinsics.checkNotNullParameter(th, "it");
                // Logs the failure at debug level only; the user sees no error.
                Timber.d(th);
                postQuizPassed();
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    private final void postQuizPassed() {
        // SafetyQuizFragment observes this IdleState, sets RESULT_OK and finishes its activity.
        getEventBus().setState(IdleState.instance);
    }
}
