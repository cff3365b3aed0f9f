/*
 * Acts as the error callback for the profile load in MyLeaderBoardProfileViewModel. It logs the
 * throwable through Timber at error level and returns Unit, and a null throwable fails the
 * not-null check first. One shared INSTANCE is used.
 */
package com.fentetix.leaderboard.presentation.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class ProfileErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ProfileErrorLogger INSTANCE = new ProfileErrorLogger();

    ProfileErrorLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        log(throwable);
        return Unit.INSTANCE;
    }

    public final void log(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "it");
        Timber.e(throwable, "Error getting my leader board profile", new Object[0]);
    }
}
