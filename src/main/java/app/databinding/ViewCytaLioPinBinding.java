/*
 * Binds a layout whose root is a FrameLayout holding one required TextView, so callers reach that
 * view through fields instead of repeated lookups. Callers either use an inflate overload, which
 * builds the view and then calls bind, or pass an already inflated view straight to bind. bind
 * fails at once when the text view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.IdResources;
import app.resources2.LayoutIds2;

public final class ViewCytaLioPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView text;

  /**
   * Second name for the same TextView as text; both fields always hold one object.
   */
  public final TextView countTv;
  private ViewCytaLioPinBinding(@NonNull final FrameLayout root, @NonNull final TextView text) {
    this.root = root;
    this.text = text;
    this.countTv = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCytaLioPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCytaLioPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // without attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.view_parking_hub_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCytaLioPinBinding bind(@NonNull View rootView) {
    int id = IdResources.text;
    TextView text = rootView.findViewById(id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root is a FrameLayout; any other root type raises
    // ClassCastException here.
    return new ViewCytaLioPinBinding((FrameLayout) rootView, text);
  }
}
