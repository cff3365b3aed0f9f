/*
 * Binds an already inflated layout whose root is a LinearLayout holding two MaterialButtons,
 * endRideBtn and goBackBtn. bind is the only way to build one and has no inflate counterpart here,
 * so the caller inflates the layout first; a returned binding always holds both buttons, and a
 * missing one makes bind throw naming its id.
 */
package app.core.rental.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.fentetix.bolt.R;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_insert_cable_lock: the end-ride and go-back buttons.
 */
public final class FragmentInsertCableLockBinding implements ViewBinding {

  /**
   * Handed out through getRoot; bind casts the given view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton endRideBtn;

  @NonNull
  public final MaterialButton goBackBtn;

  /**
   * Private, so every instance comes from bind with both buttons non-null.
   */
  private FragmentInsertCableLockBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton endRideBtn, @NonNull MaterialButton goBackBtn) {
    this.rootView = rootView;
    this.endRideBtn = endRideBtn;
    this.goBackBtn = goBackBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsertCableLockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // endRideBtn is looked up first, so if both buttons are absent the error names endRideBtn.
      id = R.id.endRideBtn;
      MaterialButton endRideBtn = rootView.findViewById(id);
      if (endRideBtn == null) {
        break missingId;
      }

      id = R.id.goBackBtn;
      MaterialButton goBackBtn = rootView.findViewById(id);
      if (goBackBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a view of any other type fails this cast.
      return new FragmentInsertCableLockBinding((LinearLayout) rootView, endRideBtn, goBackBtn);
    }
    // getResourceName gives the id in package:type/entry form, which names the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
