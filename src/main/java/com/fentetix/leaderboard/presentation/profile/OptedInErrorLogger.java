/*
 * Acts as the error callback for the opt-in status load in MyLeaderBoardProfileViewModel. It logs
 * the throwable through Timber at error level and returns Unit, and a null throwable fails the
 * not-null check before logging. One shared INSTANCE is used.
 */
package com.fentetix.leaderboard.presentation.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class OptedInErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final OptedInErrorLogger INSTANCE = new OptedInErrorLogger();

    OptedInErrorLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        log(throwable);
        return Unit.INSTANCE;
    }

    public final void log(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "it");
        Timber.e(throwable, "Error getting my leader board profile opted in", new Object[0]);
    }
}
