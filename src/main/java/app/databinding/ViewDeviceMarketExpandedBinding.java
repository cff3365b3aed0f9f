/*
 * Binds a FrameLayout-rooted layout holding two required ImageViews and exposes each of them under
 * two field names. The inflate overloads build the view, optionally add it to a parent, and hand
 * it to bind. bind looks up both children in order and either constructs the binding or throws,
 * naming the first id it could not find.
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

public final class ViewDeviceMarketExpandedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imageOne;

  /**
   * Same view as imageOne.
   */
  public final ImageView topIcon;
  @NonNull
  public final ImageView imageTwo;

  /**
   * Same view as imageTwo.
   */
  public final ImageView bottomIcon;
  private ViewDeviceMarketExpandedBinding(@NonNull final FrameLayout root,
      @NonNull final ImageView imageOne, @NonNull final ImageView imageTwo) {
    this.root = root;
    this.imageOne = imageOne;
    this.topIcon = imageOne;
    this.imageTwo = imageTwo;
    this.bottomIcon = imageTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewDeviceMarketExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceMarketExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.view_device_market_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceMarketExpandedBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id that
    // failed to resolve; for example, it holds image_two when image_one was found and image_two
    // was not.
    int id;
    missingId: {
      id = IdResources.image_one;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = IdResources.image_two;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      return new ViewDeviceMarketExpandedBinding((FrameLayout) rootView, imageOne, imageTwo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
