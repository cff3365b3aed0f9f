/*
 * Zero-argument callback that does nothing and returns Unit; subscribeObservable$default uses its
 * single instance as onComplete when mask bit 8 is set.
 */
package app.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE;

    public Object invoke() {
        this.noOp();
        return Unit.INSTANCE;
    }

    NoOpAction() {
        super(0);
    }

    public final void noOp() {
    }

    static {
        INSTANCE = new NoOpAction();
    }
}
