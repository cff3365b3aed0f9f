/*
 * Gives typed references to a ConstraintLayout form that holds a floating action button, a text
 * input field, a text input layout and a helper text view. Only bind is offered, so the caller
 * must supply a view that is already inflated. bind resolves the four children by id in a fixed
 * order and builds the binding only when all of them exist. Otherwise it throws, naming the first
 * missing id.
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

public final class InputFormBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final FloatingActionButton fab;

  @NonNull public final TextInputEditText inputField;

  @NonNull public final TextInputLayout inputLayout;

  @NonNull public final MaterialTextView helperText;

  private InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout,
      @NonNull MaterialTextView helperText) {
    this.rootView = rootView;
    this.fab = fab;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break skips the return, so the code after this block runs only when a child is missing,
    // with id still set to that child's id.
    missingId: {
      id = ViewIds.input_form_fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = ViewIds.input_form_input_field;
      // A view with this id that is not a TextInputEditText throws ClassCastException on
      // assignment, rather than taking the missing-id path.
      TextInputEditText inputField = rootView.findViewById(id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.input_form_input_layout;
      TextInputLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.input_form_helper_text;
      MaterialTextView helperText = rootView.findViewById(id);
      if (helperText == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after all four lookups pass, so a missing
      // child is reported before a wrong root type.
      return new InputFormBinding((ConstraintLayout) rootView, fab, inputField, inputLayout,
          helperText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
