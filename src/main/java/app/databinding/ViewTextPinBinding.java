/*
 * Binds a FrameLayout-rooted layout with one required TextView, looked up by the first_text id and
 * exposed as both label and textTv. The only inflate overload takes the parent and the attach
 * flag, then delegates to bind.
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

public final class ViewTextPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView label;

  /**
   * Alias of label; both fields hold the same view.
   */
  public final TextView textTv;
  private ViewTextPinBinding(@NonNull final FrameLayout root, @NonNull final TextView label) {
    this.root = root;
    this.label = label;
    this.textTv = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTextPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.view_text_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextPinBinding bind(@NonNull View rootView) {
    // The field is named label, but the lookup uses first_text; a layout without that id makes
    // bind throw with the id's resource name.
    int id = IdResources.first_text;
    TextView label = rootView.findViewById(id);
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewTextPinBinding((FrameLayout) rootView, label);
  }
}
