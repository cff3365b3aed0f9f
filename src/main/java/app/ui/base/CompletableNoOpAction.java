/*
 * Zero-argument callback that does nothing and returns Unit; subscribeCompletable$default uses its
 * single instance as onSuccess when mask bit 2 is set.
 */
package app.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CompletableNoOpAction extends Lambda implements Function0 {
    public static final CompletableNoOpAction INSTANCE;

    public Object invoke() {
        this.noOp();
        return Unit.INSTANCE;
    }

    CompletableNoOpAction() {
        super(0);
    }

    public final void noOp() {
    }

    static {
        INSTANCE = new CompletableNoOpAction();
    }
}
