/*
 * Binds the filter panel, whose root is a NavigationView holding a RecyclerView of filters, a save
 * button and several TextViews. Only bind is provided, so the caller must inflate the layout. bind
 * checks six IDs in order and either builds the binding or throws for the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FiltersBinding implements ViewBinding {

  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final RecyclerView filtersRv;

  @NonNull
  public final TextView noActionFilter;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final TextView showHideFilters;

  @NonNull
  public final TextView sleepyFilter;

  private FiltersBinding(@NonNull NavigationView rootView, @NonNull TextView filterTv,
      @NonNull RecyclerView filtersRv, @NonNull TextView noActionFilter,
      @NonNull AppCompatButton saveBtn, @NonNull TextView showHideFilters,
      @NonNull TextView sleepyFilter) {
    this.rootView = rootView;
    this.filterTv = filterTv;
    this.filtersRv = filtersRv;
    this.noActionFilter = noActionFilter;
    this.saveBtn = saveBtn;
    this.showHideFilters = showHideFilters;
    this.sleepyFilter = sleepyFilter;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in a fixed order, starting with filterTv and then filtersRv. When several views
    // are missing, only the first in this order is named in the exception.
    missingId: {
      id = R.id.filterTv;
      TextView filterTv = rootView.findViewById(id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.filtersRv;
      RecyclerView filtersRv = rootView.findViewById(id);
      if (filtersRv == null) {
        break missingId;
      }

      id = R.id.noActionFilter;
      TextView noActionFilter = rootView.findViewById(id);
      if (noActionFilter == null) {
        break missingId;
      }

      // findViewById is generic, so the cast to AppCompatButton happens at this assignment. A view
      // of another class under this ID throws a ClassCastException here rather than breaking out
      // of the block.
      id = R.id.saveBtn;
      AppCompatButton saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.showHideFilters;
      TextView showHideFilters = rootView.findViewById(id);
      if (showHideFilters == null) {
        break missingId;
      }

      id = R.id.sleepyFilter;
      TextView sleepyFilter = rootView.findViewById(id);
      if (sleepyFilter == null) {
        break missingId;
      }

      // The root is cast to NavigationView only after every child has been found.
      return new FiltersBinding((NavigationView) rootView, filterTv, filtersRv, noActionFilter,
          saveBtn, showHideFilters, sleepyFilter);
    }
    // The message is the fixed prefix followed by the package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
