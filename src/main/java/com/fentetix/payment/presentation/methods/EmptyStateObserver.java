/*
 * Observer for the view model's empty flag that toggles the list and the empty-state layout in the
 * shared binding, so exactly one of them is visible at a time.
 */
package com.fentetix.payment.presentation.methods;

import android.view.View;

import app.ui.binding5.RecyclerListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the list when there are payment methods and the empty layout otherwise.
 */
final class EmptyStateObserver implements Function1<Boolean, Unit> {
    private final RecyclerListBinding binding;

    EmptyStateObserver(RecyclerListBinding binding) {
        this.binding = binding;
    }

    @Override
    public Unit invoke(Boolean visible) {
        View paymentMethods = binding.paymentMethods;
        // A true value means there are no methods, so the list becomes GONE and the empty layout
        // VISIBLE. False gives the reverse.
        paymentMethods.setVisibility(!visible ? View.VISIBLE : View.GONE);
        View emptyViewButtonLayout = binding.emptyLayout.emptyViewButtonLayout;
        emptyViewButtonLayout.setVisibility(!visible ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
