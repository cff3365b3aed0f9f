/*
 * Shows DamageLevel entries as text cards, where each row's text comes from the entry's title
 * resource and its left drawable from its colour resource. setItems swaps the whole list, and
 * AddScooterToCategoryFragment uses it to narrow the list to the chosen entry.
 */
package com.fentetix.trucker.presentation.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BindingViewHolder;
import app.ui.binding7.CardTextBinding;
import app.vehicle.state.DamageLevel;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
  /**
   * Replaced wholesale by setItems; whoever swaps the list must notify the adapter afterwards.
   */
  private List<? extends DamageLevel> items;
  private final LayoutInflater inflater;

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public void onBindViewHolder(CategoryAdapter.CategoryViewHolder holder, int position) {
    holder.bind(this.items.get(position));
  }

  @Override
  public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    CardTextBinding binding = CardTextBinding.inflate(this.inflater, parent, false);
    return new CategoryAdapter.CategoryViewHolder(binding);
  }

  /**
   * Returns the current list, which selectCategory indexes by tap position.
   */
  public final List<DamageLevel> getItems() {
    return (List<DamageLevel>) this.items;
  }

  public final void setItems(List<? extends DamageLevel> items) {
    this.items = items;
  }

  public CategoryAdapter(Context context, List<? extends DamageLevel> items) {
    super();
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  public final class CategoryViewHolder extends BindingViewHolder<DamageLevel> {
    private final CardTextBinding binding;

    public void bind(DamageLevel item) {
      CardTextBinding binding = this.binding;
      binding.category.setText(item.getTitleRes());
      // Only the left compound drawable is set; passing 0 leaves the other three empty.
      binding.category.setCompoundDrawablesWithIntrinsicBounds(item.getColorRes(), 0, 0, 0);
    }

    public CategoryViewHolder(CardTextBinding b) {
      super(b);
      this.binding = b;
    }
  }
}
