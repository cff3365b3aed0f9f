/*
 * Wraps the quantity layout's LinearLayout root and its two TextViews. inflate creates the tree,
 * and bind finds quantityTv and then quantityLabel, throwing with the resource name of the first
 * one missing.
 */
package app.core.rental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds view_quantity: the quantity and its label.
 */
public final class ViewQuantityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quantityTv;

  @NonNull
  public final TextView quantityLabel;

  private ViewQuantityBinding(@NonNull LinearLayout rootView, @NonNull TextView quantityTv,
      @NonNull TextView quantityLabel) {
    this.rootView = rootView;
    this.quantityTv = quantityTv;
    this.quantityLabel = quantityLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's own LinearLayout root because attachToRoot is false; it is
    // attached afterwards through addView only when requested.
    View root = inflater.inflate(R.layout.view_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuantityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If quantityTv is missing, quantityLabel is not searched and the message names quantityTv's
    // id.
    missingId: {
      id = R.id.quantityTv;
      TextView quantityTv = rootView.findViewById(id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      TextView quantityLabel = rootView.findViewById(id);
      if (quantityLabel == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root itself, not a parent containing it, or this cast
      // throws ClassCastException.
      return new ViewQuantityBinding((LinearLayout) rootView, quantityTv, quantityLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
