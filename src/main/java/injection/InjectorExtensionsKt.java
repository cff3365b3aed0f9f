/*
 * Casts a non-null object to HasCommonInjector, and reports a failed cast as an
 * IllegalStateException naming the class.
 */
package injection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlin.ResultKt;

public final class InjectorExtensionsKt {

    public static final <T> HasCommonInjector checkHasCommonInjector(T target) {
        // A null target throws here, before any cast is tried.
        Intrinsics.checkNotNullParameter(target, "$this$checkHasCommonInjector");
        Object result;
        try {
            // A target that does not implement the interface throws ClassCastException, which is
            // wrapped as a failure value.
            result = (HasCommonInjector) target;
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        // A Result.Failure result marks the failure branch, so the error message replaces the raw
        // ClassCastException.
        if (result instanceof Result.Failure) {
            // Example: a String target fails with "String does not implement HasCommonInjector".
            throw new IllegalStateException((target.getClass().getSimpleName() + " does not implement HasCommonInjector").toString());
        }
        return (HasCommonInjector) result;
    }
}
