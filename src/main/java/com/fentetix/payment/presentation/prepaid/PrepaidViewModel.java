/*
 * TopUpViewModel with no changes of its own, used as the view model type for PrepaidFragment.
 */
package com.fentetix.payment.presentation.prepaid;

import android.app.Application;

import com.fentetix.payment.presentation.prepaid.autoreload.TopUpViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PrepaidViewModel extends TopUpViewModel {

  public PrepaidViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
  }
}
