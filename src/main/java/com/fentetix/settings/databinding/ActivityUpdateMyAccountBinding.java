/*
 * View binding for activity_update_my_account. inflate builds the layout, then bind looks up the
 * five required child views and fails with the missing view's resource name if any is absent. The
 * resulting object only keeps the views found at bind time and never searches the hierarchy again.
 */
package com.fentetix.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds activity_update_my_account: the name, email and phone values and the change-password row.
 */
public final class ActivityUpdateMyAccountBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nameView;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final TextView changePasswordView;

  private ActivityUpdateMyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nameView, @NonNull TextView nameValue, @NonNull TextView emailValue,
      @NonNull TextView phoneValue, @NonNull TextView changePasswordView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.nameValue = nameValue;
    this.emailValue = emailValue;
    this.phoneValue = phoneValue;
    this.changePasswordView = changePasswordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied, because
    // LayoutInflater needs a parent to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so the parent only supplies layout params;
    // when attaching is asked for, addView does it just below. Asking to attach with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_update_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateMyAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each id is assigned before its lookup, so after a break the variable holds exactly the view
    // that was not found.
    missingId: {
      id = R.id.nameView;
      LinearLayout nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nameValue;
      TextView nameValue = rootView.findViewById(id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.emailValue;
      TextView emailValue = rootView.findViewById(id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.phoneValue;
      TextView phoneValue = rootView.findViewById(id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.changePasswordView;
      TextView changePasswordView = rootView.findViewById(id);
      if (changePasswordView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityUpdateMyAccountBinding((LinearLayout) rootView, nameView, nameValue, emailValue, phoneValue, changePasswordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
