/*
 * Gives typed access to the header, amount and footer text views that view_top_up_button adds to a
 * host ViewGroup. inflate puts the layout's children into the parent and binds that same parent,
 * so getRoot returns the host. bind alone suits a host that already holds the children.
 */
package com.fentetix.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds view_top_up_button: the header, amount and footer merged into a TopUpButton.
 */
public final class ViewTopUpButtonBinding implements ViewBinding {

  /**
   * The host is kept as a plain View, so bind accepts any root type without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView topUpHeader;

  @NonNull
  public final TextView topUpAmount;

  @NonNull
  public final TextView topUpFooter;

  private ViewTopUpButtonBinding(@NonNull View rootView, @NonNull TextView topUpHeader,
      @NonNull TextView topUpAmount, @NonNull TextView topUpFooter) {
    this.rootView = rootView;
    this.topUpHeader = topUpHeader;
    this.topUpAmount = topUpAmount;
    this.topUpFooter = topUpFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopUpButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a merge: its children go straight into the parent, which is the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored: because a parent is given, the children are added to it, and
    // bind looks them up there.
    inflater.inflate(R.layout.view_top_up_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTopUpButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.topUpHeader;
      TextView topUpHeader = rootView.findViewById(id);
      if (topUpHeader == null) {
        break missingId;
      }

      id = R.id.topUpAmount;
      TextView topUpAmount = rootView.findViewById(id);
      if (topUpAmount == null) {
        break missingId;
      }

      id = R.id.topUpFooter;
      TextView topUpFooter = rootView.findViewById(id);
      if (topUpFooter == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the ids are checked in header,
      // amount, footer order.
      return new ViewTopUpButtonBinding(rootView, topUpHeader, topUpAmount, topUpFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
