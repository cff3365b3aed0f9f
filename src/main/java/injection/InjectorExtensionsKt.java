package injection;

import i.b0.d.n_2;
import i.o;
import i.p;

public final class InjectorExtensionsKt {

    /**
     * Casts the target to HasCommonInjector, or throws IllegalStateException naming its simple
     * class name.
     */
    public static final <T> HasCommonInjector checkHasCommonInjector(T target) {
        n_2.e(target, "$this$checkHasCommonInjector");
        Object result;
        try {
            // A failed cast throws ClassCastException, which the catch wraps as the failure result
            // instead of letting it escape.
            result = o.a((HasCommonInjector) target);
        } catch (Throwable error) {
            result = o.a(p.a(error));
        }
        // A non-null o.b result marks the failure branch, so the error message replaces the raw
        // ClassCastException.
        if (o.b(result) != null) {
            throw new IllegalStateException((target.getClass().getSimpleName() + " does not implement HasCommonInjector").toString());
        }
        return (HasCommonInjector) result;
    }
}
