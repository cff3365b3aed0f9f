/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so accept passes the value to it; the subscribe
 * helpers wrap success, next and error callbacks this way.
 */
package app.ui.base;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

final class FunctionConsumer implements Consumer {
    private final Function1 f;

    public final void accept(Object value) {
        Object result = this.f.invoke(value);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }

    FunctionConsumer(Function1 function) {
        this.f = function;
    }
}
