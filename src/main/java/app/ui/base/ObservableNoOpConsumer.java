/*
 * One-argument callback that ignores each item and returns Unit, though a null item fails the
 * non-null check; subscribeObservable$default uses its single instance as onNext when mask bit 2
 * is set.
 */
package app.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ObservableNoOpConsumer extends Lambda implements Function1 {
    public static final ObservableNoOpConsumer INSTANCE;

    public Object invoke(Object p1) {
        this.consume(p1);
        return Unit.INSTANCE;
    }

    ObservableNoOpConsumer() {
        super(1);
    }

    public final void consume(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    static {
        INSTANCE = new ObservableNoOpConsumer();
    }
}
