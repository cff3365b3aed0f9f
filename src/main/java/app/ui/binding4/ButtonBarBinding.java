package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.ids.ViewIds;

/**
 * Holds two buttons and a footer that is itself a full HeaderBinding inside a linear layout.
 */
public final class ButtonBarBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final HeaderBinding footer;

  private ButtonBarBinding(LinearLayout linearLayout, MaterialButton materialButton, MaterialButton secondButton, HeaderBinding headerBinding) {
    this.rootView = linearLayout;
    this.firstButton = materialButton;
    this.secondButton = secondButton;
    this.footer = headerBinding;
  }

  /**
   * Binds Android views from {@code view} into a generated view-binding holder.
   *
   * @param view Android {@code View}
   * @return built {@code app.ui.binding4.ButtonBarBinding} ready for display
   */
  public static ButtonBarBinding bind(View view) {
    // Lookups run in field order, and ok always holds the id being looked up, so the error names
    // the first missing view.
    int ok = ViewIds.first_button;
    MaterialButton materialButton = view.findViewById(ok);
    if (materialButton != null) {
      ok = ViewIds.second_button;
      MaterialButton secondButton = view.findViewById(ok);
      if (secondButton != null) {
        ok = ViewIds.footer;
        View view_footer = view.findViewById(ok);
        if (view_footer != null) {
          // The footer must carry every view HeaderBinding requires, or this bind also fails there
          // with that view's name.
          HeaderBinding footer = HeaderBinding.bind(view_footer);
          return new ButtonBarBinding((LinearLayout) view, materialButton, secondButton, footer);
        }
      }
    }
    // ok holds the id of the first view that was not found
    String missing = view.getResources().getResourceName(ok);
    // No partial binding is built; the first missing view ends the bind with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }

  /**
   * Returns the root Android view owned by this binding.
   *
   * @return Android {@code Root}
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
