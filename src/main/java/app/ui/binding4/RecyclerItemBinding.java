package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.TextViewBinding;
import app.ids.ViewIds;

/**
 * Holds the views of a linear layout with a recycler view and a nested text view binding shown as
 * the empty state.
 */
public final class RecyclerItemBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final RecyclerView devices;
  public final TextViewBinding emptyState;

  public final TextViewBinding emptyLayout;
  private RecyclerItemBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextViewBinding textViewBinding) {
    this.rootView = linearLayout;
    this.recyclerView = recyclerView;
    this.devices = recyclerView;
    this.emptyState = textViewBinding;
    this.emptyLayout = emptyState;
  }

  /**
   * Binds Android views from {@code view} into a generated view-binding holder.
   *
   * @param view Android {@code View}
   * @return built {@code app.ui.binding4.RecyclerItemBinding} ready for display
   */
  public static RecyclerItemBinding bind(View view) {
    // The id in ok is overwritten before each lookup, so after a miss it still names the view that
    // failed.
    int ok = ViewIds.recycler_view;
    RecyclerView recyclerView = view.findViewById(ok);
    if (recyclerView != null) {
      ok = ViewIds.empty_state;
      View view_empty_state = view.findViewById(ok);
      if (view_empty_state != null) {
        // The empty state is bound as its own layout, so any view that layout requires must also
        // exist under it.
        TextViewBinding emptyState = TextViewBinding.bind(view_empty_state);
        // The cast throws ClassCastException if the given root is not a LinearLayout.
        return new RecyclerItemBinding((LinearLayout) view, recyclerView, emptyState);
      }
    }
    // ok holds the id of the first view that was not found
    String missing = view.getResources().getResourceName(ok);
    // Binding never returns a partial holder; any missing view aborts with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }

  /**
   * Returns the root Android view owned by this binding.
   *
   * @return Android {@code Root}
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
