/*
 * View binding for the parking zones fragment. bind looks up the header include and two buttons
 * under an already inflated root in a fixed order, wraps the include in its own HeaderBinding, and
 * hands all of them to the private constructor, so an instance exists only when every view was
 * found. The root must be a LinearLayout, otherwise the cast in bind throws ClassCastException.
 */
package app.mobility.cytalio.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.binding4.HeaderBinding;
import com.fentetix.bolt.R;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds parking_zones_fragment_layout: the zone details and the back and next buttons.
 */
public final class FragmentParkingZonesBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding zoneView;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final MaterialButton nextBtn;

  private FragmentParkingZonesBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBinding zoneView, @NonNull MaterialButton backBtn,
      @NonNull MaterialButton nextBtn) {
    this.rootView = rootView;
    this.zoneView = zoneView;
    this.backBtn = backBtn;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingZonesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view; for example, a
    // missing nextBtn leaves id at R.id.nextBtn after zoneView and backBtn were already resolved.
    missingId: {
      id = R.id.zoneView;
      View zoneViewView = rootView.findViewById(id);
      if (zoneViewView == null) {
        break missingId;
      }
      HeaderBinding zoneView = HeaderBinding.bind(zoneViewView);

      id = R.id.backBtn;
      MaterialButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      MaterialButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      return new FragmentParkingZonesBinding((LinearLayout) rootView, zoneView, backBtn, nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
