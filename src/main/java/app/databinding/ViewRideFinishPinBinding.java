/*
 * Binds a FrameLayout-rooted layout with one required ImageView, exposed as both image and
 * deviceImage. The one-argument inflate passes a null parent and no attach, and the three-argument
 * form inflates against the given parent. Both end in bind, which throws a NullPointerException
 * naming the id when the image is missing.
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

public final class ViewRideFinishPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView image;

  /**
   * Same object as image.
   */
  public final ImageView deviceImage;
  private ViewRideFinishPinBinding(@NonNull final FrameLayout root,
      @NonNull final ImageView image) {
    this.root = root;
    this.image = image;
    this.deviceImage = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewRideFinishPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRideFinishPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind always receives that root.
    View root = inflater.inflate(LayoutIds2.view_ride_finish_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRideFinishPinBinding bind(@NonNull View rootView) {
    int id = IdResources.image;
    ImageView image = rootView.findViewById(id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewRideFinishPinBinding((FrameLayout) rootView, image);
  }
}
