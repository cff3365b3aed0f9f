/*
 * Binds a FrameLayout-rooted layout whose one required child is the ImageView with id icon,
 * reachable as icon or truckIcon. Either inflate overload inflates the layout without attaching
 * it, optionally adds it to the parent, then calls bind. bind throws if icon is absent and casts
 * the root to FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.IdResources;
import app.resources2.LayoutIds2;

public final class ViewTruckerPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView icon;

  /**
   * Alias of icon; both fields hold the same view.
   */
  public final ImageView truckIcon;
  private ViewTruckerPinBinding(@NonNull final FrameLayout root, @NonNull final ImageView icon) {
    this.root = root;
    this.icon = icon;
    this.truckIcon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTruckerPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTruckerPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.view_trucker_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTruckerPinBinding bind(@NonNull View rootView) {
    int id = IdResources.icon;
    ImageView icon = rootView.findViewById(id);
    if (icon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewTruckerPinBinding((FrameLayout) rootView, icon);
  }
}
