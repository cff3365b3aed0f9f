/*
 * Handles the save tap. It reads the fragment's QR code and selected category, turns the category
 * into its enum name, and passes both together with the note text to
 * AddScooterToCategoryViewModel.changeScooterState.
 */
package com.fentetix.trucker.presentation.category;

import android.view.View;
import android.widget.EditText;

import app.platform.trucker.databinding.FragmentAddScooterToCategoryBinding;
import app.vehicle.state.DamageLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SaveClickHandler extends Lambda implements Function1 {
  final FragmentAddScooterToCategoryBinding binding;
  final AddScooterToCategoryFragment fragment;

  public final void invoke(View it) {
    AddScooterToCategoryViewModel viewModel = AddScooterToCategoryFragment.getViewModel(this.fragment);
    String qrCode = AddScooterToCategoryFragment.getQrCode(this.fragment);
    DamageLevel category = AddScooterToCategoryFragment.getSelectedCategory(this.fragment);
    // Null when no category is selected; the save button only becomes visible inside
    // selectCategory, so a click normally sends a name.
    String state = category != null ? category.name() : null;
    EditText note = this.binding.note;
    viewModel.changeScooterState(qrCode, state, note.getText().toString());
  }

  @Override
  public Object invoke(Object view) {
    this.invoke((View) view);
    return Unit.INSTANCE;
  }

  SaveClickHandler(FragmentAddScooterToCategoryBinding binding, AddScooterToCategoryFragment fragment) {
    super(1);
    this.binding = binding;
    this.fragment = fragment;
  }
}
