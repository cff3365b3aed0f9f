/*
 * A one-argument Kotlin function that takes a Throwable and returns Unit without acting on it. Its
 * single INSTANCE is passed as an error callback.
 */
package com.fentetix.rental.presentation.unlock.loading;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorIgnorer extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    ErrorIgnorer() {
        // Passes 1 to Lambda as the function's arity, matching Function1.
        super(1);
    }

    @Override
    public Unit invoke(Throwable it) {
        return Unit.INSTANCE;
    }
}
