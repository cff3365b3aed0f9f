/*
 * Wraps an already inflated view, exposing its root ConstraintLayout and eight children as typed
 * non-null fields. There is no inflate method here, so the caller inflates the layout and passes
 * its root to bind. bind checks each child in order and throws for the first one absent.
 */
package app.platform.trucker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentetix.bolt.R;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_add_scooter_to_category: the scanned vehicle, the category list, a note and the save button.
 */
public final class FragmentAddScooterToCategoryBinding implements ViewBinding {

  /**
   * Holds the view the caller passed to bind, which getRoot hands back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView qrCodeTextView;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView vehicleName;

  @NonNull
  public final TextView battery;

  @NonNull
  public final TextView selectCategoryTitle;

  /**
   * Only the RecyclerView reference is stored. No adapter or layout manager is set by this class,
   * so the caller must supply both before any items can appear.
   */
  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final EditText note;

  @NonNull
  public final MaterialButton btnSave;

  private FragmentAddScooterToCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView qrCodeTextView, @NonNull ImageView vehicleImage,
      @NonNull TextView vehicleName, @NonNull TextView battery,
      @NonNull TextView selectCategoryTitle, @NonNull RecyclerView categories,
      @NonNull EditText note, @NonNull MaterialButton btnSave) {
    this.rootView = rootView;
    this.qrCodeTextView = qrCodeTextView;
    this.vehicleImage = vehicleImage;
    this.vehicleName = vehicleName;
    this.battery = battery;
    this.selectCategoryTitle = selectCategoryTitle;
    this.categories = categories;
    this.note = note;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches run in field order from qrCodeTextView to btnSave, and each assignment to id comes
   * before its search, so a break leaves id on the view not found. Example: a layout lacking
   * R.id.note throws with note's full resource name, even though the six earlier views were found.
   */
  @NonNull
  public static FragmentAddScooterToCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.qrCodeTextView;
      TextView qrCodeTextView = rootView.findViewById(id);
      if (qrCodeTextView == null) {
        break missingId;
      }

      id = R.id.vehicleImage;
      ImageView vehicleImage = rootView.findViewById(id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicleName;
      TextView vehicleName = rootView.findViewById(id);
      if (vehicleName == null) {
        break missingId;
      }

      id = R.id.battery;
      TextView battery = rootView.findViewById(id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.selectCategoryTitle;
      TextView selectCategoryTitle = rootView.findViewById(id);
      if (selectCategoryTitle == null) {
        break missingId;
      }

      id = R.id.categories;
      RecyclerView categories = rootView.findViewById(id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.note;
      EditText note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The ConstraintLayout cast is the last check
      // and throws ClassCastException for any other root type.
      return new FragmentAddScooterToCategoryBinding((ConstraintLayout) rootView, qrCodeTextView, vehicleImage, vehicleName, battery, selectCategoryTitle, categories, note, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
