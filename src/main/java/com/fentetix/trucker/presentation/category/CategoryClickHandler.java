/*
 * Handles a tap on a category row. It tells the fragment to select the tapped position, then
 * detaches the click binder from the list, so later taps, including taps on the single remaining
 * row, are ignored.
 */
package com.fentetix.trucker.presentation.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentetix.core.presentation.utils.RecyclerViewClickBinder;

import app.platform.trucker.databinding.FragmentAddScooterToCategoryBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CategoryClickHandler extends Lambda implements Function2 {
  final FragmentAddScooterToCategoryBinding binding;
  final AddScooterToCategoryFragment fragment;

  @Override
  public Object invoke(Object position, Object view) {
    this.invoke(((Number) position).intValue(), (View) view);
    return Unit.INSTANCE;
  }

  public final void invoke(int position, View view) {
    AddScooterToCategoryFragment.onCategorySelected(this.fragment, position);
    RecyclerViewClickBinder.Companion clickBinder = RecyclerViewClickBinder.Companion;
    RecyclerView categories = this.binding.categories;
    clickBinder.detach(categories);
  }

  CategoryClickHandler(FragmentAddScooterToCategoryBinding binding, AddScooterToCategoryFragment fragment) {
    super(2);
    this.binding = binding;
    this.fragment = fragment;
  }
}
