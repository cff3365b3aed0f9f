/*
 * Gives typed access to the four views of the verify ID screen. There is no inflate method, so the
 * caller supplies an inflated root to bind. bind finds iconVerified, title, description and
 * verifyIdButton in that order, then casts the root to LinearLayout and builds the instance.
 * getRoot returns that root.
 */
package com.fentetix.idverification.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetix.bolt.R;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_verify_id: the age verification title, description, verified icon and button.
 */
public final class FragmentVerifyIdBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconVerified;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton verifyIdButton;

  private FragmentVerifyIdBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconVerified,
      @NonNull TextView title, @NonNull TextView description,
      @NonNull MaterialButton verifyIdButton) {
    this.rootView = rootView;
    this.iconVerified = iconVerified;
    this.title = title;
    this.description = description;
    this.verifyIdButton = verifyIdButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyIdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. With
    // title absent, id equals R.id.title and description is never searched.
    missingId: {
      id = R.id.iconVerified;
      // The generic result is cast to ImageView on assignment. A view of another class under this
      // id throws ClassCastException instead of reaching the missing-view error.
      ImageView iconVerified = rootView.findViewById(id);
      if (iconVerified == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.verifyIdButton;
      MaterialButton verifyIdButton = rootView.findViewById(id);
      if (verifyIdButton == null) {
        break missingId;
      }

      // The root is not looked up by id; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentVerifyIdBinding((LinearLayout) rootView, iconVerified, title, description, verifyIdButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
