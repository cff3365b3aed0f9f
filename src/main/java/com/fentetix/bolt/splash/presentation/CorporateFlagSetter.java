package com.fentetix.bolt.splash.presentation;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

/**
 * Rx mapper that writes the emitted corporate flag into a shared holder for the success callback
 * to read.
 */
final class CorporateFlagSetter<T, R> implements Function {
    final Ref.BooleanRef isCorporate;

    CorporateFlagSetter(final Ref.BooleanRef isCorporate) {
        this.isCorporate = isCorporate;
    }

    @Override
    public Object apply(Object t) {
        setCorporate((Boolean) t);
        return Unit.INSTANCE;
    }

    public final void setCorporate(Boolean isCorporate) {
        Intrinsics.checkNotNullParameter(isCorporate, "isCorporate");
        // Unboxing throws if the Single emits a null Boolean.
        this.isCorporate.element = isCorporate;
    }
}
