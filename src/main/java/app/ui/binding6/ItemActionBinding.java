/*
 * Binds an action item rooted in a linear layout that holds a divider, a button, an icon and two
 * text views. inflate creates the tree from its layout and hands it to bind, and bind can also be
 * used alone on an existing tree. The lookups run in a fixed order and stop at the first missing
 * id, which is reported by resource name.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.rental.LayoutIds;
import app.res.ids.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries the actionDivider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialTextView subtitleText;

  private ItemActionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView titleText,
      @NonNull ImageView iconView, @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater uses parent only for layout params and never attaches the root itself. Attachment
   * then happens through addView when attachToParent is true, which requires parent to be
   * non-null. bind runs after that step, on the same root.
   */
  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutItemAction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.actionDivider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.itemActionButton;
      MaterialButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.actionTitle;
      MaterialTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.actionIcon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.actionSubtitle;
      MaterialTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast to LinearLayout assumes the
      // layout's root is of that type.
      return new ItemActionBinding((LinearLayout) rootView, divider, actionButton, titleText,
          iconView, subtitleText);
    }
    // Only a break reaches here, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
