/*
 * Obtains TopUpViewModel from a ViewModelProvider scoped to this fragment and hands it to
 * AutoReloadFragment, which carries all of the screen's behaviour; this subclass only fixes the
 * view model type and supplies the instance.
 */
package com.fentetix.payment.presentation.prepaid.clipper;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fentetix.payment.presentation.prepaid.autoreload.AutoReloadFragment;
import com.fentetix.payment.presentation.prepaid.autoreload.TopUpViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * The top-up and auto-reload screen PrepaidActivity shows for a Clipper card launch; the balance
 * and top-up work as on the prepaid screen, through TopUpViewModel.
 */
public final class ClipperCardFragment extends AutoReloadFragment<TopUpViewModel> {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The view model must be set before super.onCreate, which may already use it.
    ViewModel viewModel = new ViewModelProvider(this).get(TopUpViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…pUpViewModel::class.java)");
    // Scoped to this fragment, so a recreated fragment gets back the same TopUpViewModel with its
    // state.
    setViewModel((TopUpViewModel) viewModel);
    super.onCreate(savedInstanceState);
  }
}
