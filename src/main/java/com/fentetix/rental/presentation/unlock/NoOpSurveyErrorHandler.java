/*
 * Holds one shared Kotlin function used as the survey load's error callback; it checks that the
 * Throwable is not null, does nothing else and returns Unit.
 */
package com.fentetix.rental.presentation.unlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback for the survey request that ignores the failure.
 */
final class NoOpSurveyErrorHandler extends Lambda implements Function1 {
    public static final NoOpSurveyErrorHandler INSTANCE = new NoOpSurveyErrorHandler();

    NoOpSurveyErrorHandler() {
        super(1);
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object o) {
        // Casts the raw argument, so anything other than a Throwable throws ClassCastException
        // before the null check runs.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }
}
