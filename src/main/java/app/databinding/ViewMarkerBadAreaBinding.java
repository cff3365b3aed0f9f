/*
 * Binds a FrameLayout-rooted layout that must contain two TextViews, first_text and second_text.
 * Only the three-argument inflate exists here, so callers always supply the parent and the attach
 * flag. It delegates to bind, which checks the ids in order and throws on the first one missing.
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

public final class ViewMarkerBadAreaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView firstText;

  /**
   * Alias of firstText; secondText has no second name.
   */
  public final TextView title;
  @NonNull
  public final TextView secondText;

  private ViewMarkerBadAreaBinding(@NonNull final FrameLayout root,
      @NonNull final TextView firstText, @NonNull final TextView secondText) {
    this.root = root;
    this.firstText = firstText;
    this.title = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewMarkerBadAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.view_marker_bad_area, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerBadAreaBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked so the throw after the block can name it; if first_text
    // resolves but second_text does not, the message names second_text.
    int id;
    missingId: {
      id = IdResources.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = IdResources.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      return new ViewMarkerBadAreaBinding((FrameLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
