/*
 * Shared error callback for follow requests in LeaderBoardViewModel; it logs the failure through
 * Timber and returns Unit.
 */
package com.fentetix.leaderboard.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FollowErrorHandler extends Lambda implements Function1 {
    public static final FollowErrorHandler INSTANCE = new FollowErrorHandler();

    /**
     * Kotlin entry point; it casts the argument to Throwable, so any other type fails with
     * ClassCastException.
     */
    @Override
    public Object invoke(Object value) {
        invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        timber.log.Timber.e(it, "Error following a user");
    }

    FollowErrorHandler() {
        super(1);
    }
}
