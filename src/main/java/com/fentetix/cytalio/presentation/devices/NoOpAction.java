/*
 * A shared, argument-free function that does nothing and returns Unit, passed where a function
 * argument is required but no action is wanted.
 */
package com.fentetix.cytalio.presentation.devices;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class NoOpAction
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void noOp() {
    }

    @Override
    public Object invoke() {
        this.noOp();
        return Unit.INSTANCE;
    }
}
