/*
 * Binds a header-and-list layout rooted in a linear layout: an action button, an included header
 * wrapped in its own nested binding, and a recycler view. bind resolves them in order and throws
 * for the first missing id. Each of the three children is exposed under two field names that point
 * at the same object.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.TextViewBinding;
import app.res.ids.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Same object as actionButton. Likewise, emptyLayout is the same object as itemHeader and riders
   * the same as recyclerView; the constructor sets each pair from one argument.
   */
  public final MaterialButton addRider;
  @NonNull
  public final TextViewBinding itemHeader;

  public final TextViewBinding emptyLayout;
  @NonNull
  public final RecyclerView recyclerView;

  public final RecyclerView riders;
  private ListHeaderBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull TextViewBinding itemHeader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.addRider = actionButton;
    this.itemHeader = itemHeader;
    this.emptyLayout = itemHeader;
    this.recyclerView = recyclerView;
    this.riders = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.listActionButton;
      MaterialButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.itemHeader;
      View itemHeader = rootView.findViewById(id);
      if (itemHeader == null) {
        break missingId;
      }
      // The included view is wrapped by the nested binding's own bind right after it is found and
      // before the recycler view is looked up. Anything that call raises therefore comes ahead of
      // a missing-recycler-view error.
      TextViewBinding binditemHeader = TextViewBinding.bind(itemHeader);

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ListHeaderBinding((LinearLayout) rootView, actionButton, binditemHeader,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
