/*
 * An empty view model for the info screen. It only passes the application to BaseViewModel, after
 * checking it is not null.
 */
package com.fentetix.payment.presentation.clipper.info;

import android.app.Application;

import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ClipperCardInfoViewModel extends BaseViewModel {
    public ClipperCardInfoViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
