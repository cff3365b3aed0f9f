/*
 * Singleton error callback for the age requirement check. It checks only that the Throwable is
 * non-null and returns, so ageRequired keeps its prior value.
 */
package app.addrider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Errors of the age verification check are ignored.
final class AgeCheckErrorHandler extends Lambda implements Function1 {
    public static final AgeCheckErrorHandler INSTANCE = new AgeCheckErrorHandler();

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    AgeCheckErrorHandler() {
        super(1);
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
