/*
 * Turns a no-argument callback into a one-argument function that takes a view, so it can serve as
 * a view-taking click handler; it checks the view for null, ignores it, and returns Unit.
 */
package com.fentetix.rental.presentation.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClickListenerWrapper extends Lambda implements Function1 {
    final Function0 $listener;

    ClickListenerWrapper(Function0 listener) {
        super(1);
        this.$listener = listener;
    }

    public final void handleClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.$listener.invoke();
    }

    @Override
    public Object invoke(Object obj) {
        handleClick((View) obj);
        return Unit.INSTANCE;
    }
}
