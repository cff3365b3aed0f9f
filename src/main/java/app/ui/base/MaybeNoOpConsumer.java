/*
 * One-argument callback that ignores its value and returns Unit, though a null value fails the
 * non-null check; subscribeMaybe$default uses its single instance as onSuccess when mask bit 2 is
 * set.
 */
package app.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MaybeNoOpConsumer extends Lambda implements Function1 {
    public static final MaybeNoOpConsumer INSTANCE;

    public Object invoke(Object p1) {
        this.consume(p1);
        return Unit.INSTANCE;
    }

    MaybeNoOpConsumer() {
        super(1);
    }

    public final void consume(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    static {
        INSTANCE = new MaybeNoOpConsumer();
    }
}
