/*
 * Prepaid top-up fragment that takes its whole behaviour from AutoReloadFragment and supplies a
 * PrepaidViewModel scoped to itself. FACTORY is how PrepaidActivity creates it.
 */
package com.fentetix.payment.presentation.prepaid;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;

import com.fentetix.payment.presentation.prepaid.autoreload.AutoReloadFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrepaidFragment extends AutoReloadFragment<PrepaidViewModel> {

  public static final Factory FACTORY = new Factory(null);

  public static final class Factory {

    private Factory() {}

    public final PrepaidFragment create() {
      return new PrepaidFragment();
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // ViewModelProvider(this) is scoped to the fragment, so the same PrepaidViewModel comes back
    // after a configuration change instead of being rebuilt.
    ViewModel viewModel = new ViewModelProvider(this).get(PrepaidViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…aidViewModel::class.java)");
    // The view model is set before super.onCreate, so it is already in place while the base
    // class's onCreate runs.
    setViewModel((PrepaidViewModel) viewModel);
    super.onCreate(savedInstanceState);
  }
}
