/*
 * Gives typed references to a row whose root is a LinearLayout holding an action button and a text
 * label. bind looks up the button and the label by id and reuses the root itself as the container.
 * It throws with the resource name of the first child it cannot find.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.ids3.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final MaterialButton actionButton;

  @NonNull public final MaterialButton buttonAdd;
  @NonNull public final LinearLayout container;

  @NonNull public final LinearLayout emptyViewButtonLayout;
  @NonNull public final TextView labelText;

  @NonNull public final TextView label;
  private ButtonRowBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull LinearLayout container, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    // buttonAdd is the same MaterialButton object as actionButton. In the same way,
    // emptyViewButtonLayout refers to container and label refers to labelText, so a change made
    // through either name affects one view.
    this.buttonAdd = actionButton;
    this.container = container;
    this.emptyViewButtonLayout = container;
    this.labelText = labelText;
    this.label = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.button_row_action_button;
      MaterialButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup can fail at this point. A root that is not
      // a LinearLayout throws ClassCastException here, before labelText is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.button_row_label_text;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      return new ButtonRowBinding((LinearLayout) rootView, actionButton, container, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
