/*
 * Adapts a Kotlin Function1 to RxJava's Function so it can be passed to operators such as
 * Maybe.map; apply forwards its argument unchanged.
 */
package com.fentetix.cytalio.presentation.devices;

import kotlin.jvm.functions.Function1;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

final class FunctionWrapper
implements Function {
    private final Function1 function;

    FunctionWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(@NonNull Object object) {
        return this.function.invoke(object);
    }
}
