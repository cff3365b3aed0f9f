/*
 * Error filter that prints each throwable's stack trace and returns true, so passed to
 * onErrorComplete it turns any error into normal completion.
 */
package app.domain.usecase.state;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

final class LogAndIgnorePredicate<T> implements Predicate<Throwable> {
    public static final LogAndIgnorePredicate instance = new LogAndIgnorePredicate();

    LogAndIgnorePredicate() {
    }

    @Override
    public final boolean test(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.printStackTrace();
        return true;
    }
}
