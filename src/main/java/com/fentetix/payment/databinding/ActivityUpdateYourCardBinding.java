/*
 * Wraps the single button of an activity layout. inflate builds the layout with no parent and
 * calls bind. bind finds updateCardButton, casts the root to LinearLayout and builds the instance.
 * getRoot returns that root.
 */
package com.fentetix.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds activity_update_your_card: the prompt to replace the card and the button that opens the add-card screen.
 */
public final class ActivityUpdateYourCardBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton updateCardButton;

  private ActivityUpdateYourCardBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton updateCardButton) {
    this.rootView = rootView;
    this.updateCardButton = updateCardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateYourCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from the root's layout_* attributes; whatever
    // adds the view supplies them.
    return bind(inflater.inflate(R.layout.activity_update_your_card, null, false));
  }

  @NonNull
  public static ActivityUpdateYourCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With a single lookup the block has one exit, and id can only be R.id.updateCardButton when
    // the error path runs.
    missingId: {
      id = R.id.updateCardButton;
      MaterialButton updateCardButton = rootView.findViewById(id);
      if (updateCardButton == null) {
        break missingId;
      }

      return new ActivityUpdateYourCardBinding((LinearLayout) rootView, updateCardButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
