/*
 * Binds a dialog-style layout rooted in a constraint layout, with a label, an icon, two buttons
 * and a message view, all required. Only bind is provided. It resolves the five ids in order,
 * throws naming the first one missing, and otherwise casts the root and builds the binding.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.ids.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class DialogButtonsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView messageView;

  private DialogButtonsBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView labelView,
      @NonNull ImageView iconView, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.iconView = iconView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The fields do not share names with their ids: labelView comes from subtitleText, iconView from
   * iconImage and messageView from legalText. The progress bindings in this package also resolve
   * these ids, each within its own root.
   */
  @NonNull
  public static DialogButtonsBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.subtitleText;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      MaterialButton primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      MaterialButton secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.legalText;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups pass, so a root of the wrong type surfaces as a
      // ClassCastException rather than as the missing-view message.
      return new DialogButtonsBinding2((ConstraintLayout) rootView, labelView, iconView,
          primaryButton, secondaryButton, messageView);
    }
    // Only a break reaches here, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
