/*
 * Holds the root ConstraintLayout and five child views looked up by id, giving typed access to
 * them. The only way to build one is bind, which takes an already inflated view and finds each
 * child in a fixed order. It fails fast if any child is absent, so every public field is non-null
 * once construction succeeds.
 */
package app.pin.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fentetix.bolt.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds pin_keypad_layout: the scanned code view, the typed code input with its layout, and the back and confirm buttons.
 */
public final class PinBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView pinView;

  @NonNull
  public final TextInputLayout pinLayoutField;

  @NonNull
  public final AppCompatEditText pinInput;

  @NonNull
  public final MaterialButton confirmButton;

  private PinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull TextView pinView, @NonNull TextInputLayout pinLayoutField,
      @NonNull AppCompatEditText pinInput, @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.pinView = pinView;
    this.pinLayoutField = pinLayoutField;
    this.pinInput = pinInput;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step stores the id before searching, so after a break the id variable still names the
   * view that was not found. Example: if backButton is found but pinView is not, the break leaves
   * id at R.id.pinView, and the message ends with getResourceName's package:type/entry form of
   * that id.
   */
  @NonNull
  public static PinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.pinView;
      TextView pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.pinLayoutField;
      TextInputLayout pinLayoutField = rootView.findViewById(id);
      if (pinLayoutField == null) {
        break missingId;
      }

      id = R.id.pinInput;
      AppCompatEditText pinInput = rootView.findViewById(id);
      if (pinInput == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root that is not a ConstraintLayout
      // then throws ClassCastException rather than the missing-view error.
      return new PinBinding((ConstraintLayout) rootView, backButton, pinView, pinLayoutField, pinInput, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
