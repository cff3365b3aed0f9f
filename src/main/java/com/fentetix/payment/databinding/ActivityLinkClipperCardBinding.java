/*
 * Gives typed access to the card number input and the link button of an activity layout. inflate
 * creates the layout with no parent and delegates to bind. bind looks up both ids, casts the root
 * to LinearLayout and builds the instance. getRoot returns that root.
 */
package com.fentetix.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds activity_link_clipper_card: the card number field and the button that links the card.
 */
public final class ActivityLinkClipperCardBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText clipperCardNumberInput;

  @NonNull
  public final MaterialButton linkClipperCardButton;

  private ActivityLinkClipperCardBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText clipperCardNumberInput, @NonNull MaterialButton linkClipperCardButton) {
    this.rootView = rootView;
    this.clipperCardNumberInput = clipperCardNumberInput;
    this.linkClipperCardButton = linkClipperCardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkClipperCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes produce no layout params.
    // setContentView(View) then gives the root match_parent size.
    return bind(inflater.inflate(R.layout.activity_link_clipper_card, null, false));
  }

  @NonNull
  public static ActivityLinkClipperCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.clipperCardNumberInput;
      TextInputEditText clipperCardNumberInput = rootView.findViewById(id);
      if (clipperCardNumberInput == null) {
        break missingId;
      }

      id = R.id.linkClipperCardButton;
      // Cast to MaterialButton on assignment. Another view class under this id throws
      // ClassCastException instead of the missing-view error.
      MaterialButton linkClipperCardButton = rootView.findViewById(id);
      if (linkClipperCardButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new ActivityLinkClipperCardBinding((LinearLayout) rootView, clipperCardNumberInput, linkClipperCardButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
