/*
 * Adapts a Kotlin Function0 to an RxJava Action, so run invokes it and checks the result is
 * non-null; used for Completable success and Observable completion.
 */
package app.ui.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

final class FunctionAction implements Action {
    private final Function0 f;

    public final void run() {
        Object result = this.f.invoke();
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }

    FunctionAction(Function0 function) {
        this.f = function;
    }
}
