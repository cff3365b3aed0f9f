/*
 * Keeps one shared instance that logs any Throwable it is handed through Timber and returns Unit;
 * TermsViewModel passes it as the failure callback when a legal URL cannot be loaded.
 */
package com.fentetix.settings.legal.terms;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public Unit invoke(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "it");
        timber.log.Timber.e(throwable);
        return Unit.INSTANCE;
    }

    ErrorLogger() {
        super(1);
    }
}
