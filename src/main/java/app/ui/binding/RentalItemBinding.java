/*
 * Binds an item layout with a ConstraintLayout root and two image views, a background and an icon.
 * inflate creates the layout and passes it to bind, which returns a binding only when both images
 * are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RentalItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rentalBg;

  @NonNull
  public final ImageView rentalIcon;

  private RentalItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView rentalBg,
      @NonNull ImageView rentalIcon) {
    this.rootView = rootView;
    this.rentalBg = rentalBg;
    this.rentalIcon = rentalIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attachment is deferred to addView so that the inflater
    // returns the item root rather than parent.
    View root = inflater.inflate(R.layout.item_rental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.rentalBg;
      ImageView rentalBg = rootView.findViewById(id);
      if (rentalBg == null) {
        break missingId;
      }

      // This is checked second, so if both images are missing the exception names rentalBg.
      id = R.id.rentalIcon;
      ImageView rentalIcon = rootView.findViewById(id);
      if (rentalIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both image views are found.
      return new RentalItemBinding((ConstraintLayout) rootView, rentalBg, rentalIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
