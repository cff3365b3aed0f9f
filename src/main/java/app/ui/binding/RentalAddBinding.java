/*
 * Binds an item layout whose FrameLayout root holds two add controls, an
 * ExtendedFloatingActionButton and a CircleButton. inflate creates the layout, attaches it if
 * asked, and hands it to bind. bind requires both children and throws with the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fentetix.bolt.R;
import com.fentetix.bolt.widget.CircleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RentalAddBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addExtended;

  @NonNull
  public final CircleButton addShrinked;

  private RentalAddBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedFloatingActionButton addExtended, @NonNull CircleButton addShrinked) {
    this.rootView = rootView;
    this.addExtended = addExtended;
    this.addShrinked = addShrinked;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalAddBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the FrameLayout itself. Attaching afterwards
    // through addView still lets bind receive that root.
    View root = inflater.inflate(R.layout.item_rental_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.addExtended;
      ExtendedFloatingActionButton addExtended = rootView.findViewById(id);
      if (addExtended == null) {
        break missingId;
      }

      // This lookup is reached only after addExtended was found, so when both views are missing
      // only addExtended is reported.
      id = R.id.addShrinked;
      CircleButton addShrinked = rootView.findViewById(id);
      if (addShrinked == null) {
        break missingId;
      }

      // Both controls are stored side by side. The binding keeps no state about which of them is
      // visible.
      return new RentalAddBinding((FrameLayout) rootView, addExtended, addShrinked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
