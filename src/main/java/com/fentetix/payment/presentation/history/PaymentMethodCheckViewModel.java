/*
 * Adds nothing to BaseViewModel: it only forwards the Application to the base constructor after
 * the Kotlin null check on it.
 */
package com.fentetix.payment.presentation.history;

import android.app.Application;

import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bound by HistoryInjector; no screen reads a member of it yet, so it holds no state.
 */
public final class PaymentMethodCheckViewModel extends BaseViewModel {
    public PaymentMethodCheckViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
