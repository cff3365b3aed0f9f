/*
 * Gives typed references to a ConstraintLayout form with a label, a floating action button, a text
 * input field, a text input layout and an error text view. Only bind is provided, and it takes a
 * view that is already inflated. It looks up the five children by id, starting with the label and
 * ending with the error text. It then either returns a complete binding or throws with the
 * resource name of the first id that found nothing.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.ids3.ViewIds;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class InputWithFabBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialTextView errorText;

  @NonNull public final FloatingActionButton fab;

  @NonNull public final TextInputEditText inputField;

  @NonNull public final TextInputLayout inputLayout;

  @NonNull public final MaterialTextView labelText;

  /**
   * The parameters take errorText first and labelText last, the reverse of their lookup order in
   * bind.
   */
  private InputWithFabBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView errorText, @NonNull FloatingActionButton fab,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout,
      @NonNull MaterialTextView labelText) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.fab = fab;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputWithFabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.input_fab_label_text;
      MaterialTextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.input_fab_fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = ViewIds.input_fab_input_field;
      TextInputEditText inputField = rootView.findViewById(id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.input_fab_input_layout;
      TextInputLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      // This is the last lookup. If only this view is missing, the other four have already been
      // resolved and are discarded when the exception is thrown.
      id = ViewIds.input_fab_error_text;
      MaterialTextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      return new InputWithFabBinding((ConstraintLayout) rootView, errorText, fab, inputField,
          inputLayout, labelText);
    }
    // getResourceName returns the failing id in package:type/entry form and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
