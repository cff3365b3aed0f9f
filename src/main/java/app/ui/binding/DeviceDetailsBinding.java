/*
 * Binds the device-details layout: a LinearLayout root holding buttons, image views, an
 * operating-hours row, and text views for battery, QR, rental limits, parking, sponsor and vehicle
 * type. inflate creates the layout, attaches it if asked, and passes it to bind. bind looks up
 * fifteen views in a fixed order and builds the binding in one step, so a binding object exists
 * only when every view was found. A failure throws a NullPointerException naming the first missing
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DeviceDetailsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionNextBtn;

  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final ImageButton bell;

  @NonNull
  public final TextView deviceQrTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView maxRentalsTv;

  /**
   * openInMapsBtn is filled from the view whose ID is openInMaps, not from an ID named
   * openInMapsBtn.
   */
  @NonNull
  public final MaterialButton openInMapsBtn;

  /**
   * The constructor assigns openInMaps the same button object as openInMapsBtn, so the two fields
   * are aliases. A listener or state change made through either one affects the same view.
   */
  public final MaterialButton openInMaps;
  @NonNull
  public final LinearLayout operatingHoursLayout;

  @NonNull
  public final MaterialTextView operatingHoursTv;

  @NonNull
  public final MaterialTextView parkingTv;

  @NonNull
  public final ImageView sponsorIv;

  @NonNull
  public final MaterialTextView sponsorTv;

  @NonNull
  public final TextView text2Tv;

  @NonNull
  public final TextView text3Tv;

  @NonNull
  public final TextView vehicleTypeTv;

  /**
   * The constructor takes fifteen views plus the root, one fewer than the number of view fields,
   * because openInMaps is filled from the openInMapsBtn argument.
   */
  private DeviceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionNextBtn, @NonNull TextView batteryTv,
      @NonNull ImageButton bell, @NonNull TextView deviceQrTv, @NonNull ImageView image,
      @NonNull MaterialTextView maxRentalsTv, @NonNull MaterialButton openInMapsBtn,
      @NonNull LinearLayout operatingHoursLayout, @NonNull MaterialTextView operatingHoursTv,
      @NonNull MaterialTextView parkingTv, @NonNull ImageView sponsorIv,
      @NonNull MaterialTextView sponsorTv, @NonNull TextView text2Tv, @NonNull TextView text3Tv,
      @NonNull TextView vehicleTypeTv) {
    this.rootView = rootView;
    this.actionNextBtn = actionNextBtn;
    this.batteryTv = batteryTv;
    this.bell = bell;
    this.deviceQrTv = deviceQrTv;
    this.image = image;
    this.maxRentalsTv = maxRentalsTv;
    this.openInMapsBtn = openInMapsBtn;
    this.openInMaps = openInMapsBtn;
    this.operatingHoursLayout = operatingHoursLayout;
    this.operatingHoursTv = operatingHoursTv;
    this.parkingTv = parkingTv;
    this.sponsorIv = sponsorIv;
    this.sponsorTv = sponsorTv;
    this.text2Tv = text2Tv;
    this.text3Tv = text3Tv;
    this.vehicleTypeTv = vehicleTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // later casts to LinearLayout. Attachment happens separately through addView.
    View root = inflater.inflate(R.layout.view_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves the
    // failing ID for the message after the block.
    missingId: {
      id = R.id.actionNextBtn;
      MaterialButton actionNextBtn = rootView.findViewById(id);
      if (actionNextBtn == null) {
        break missingId;
      }

      id = R.id.batteryTv;
      TextView batteryTv = rootView.findViewById(id);
      if (batteryTv == null) {
        break missingId;
      }

      id = R.id.bell;
      ImageButton bell = rootView.findViewById(id);
      if (bell == null) {
        break missingId;
      }

      id = R.id.deviceQrTv;
      TextView deviceQrTv = rootView.findViewById(id);
      if (deviceQrTv == null) {
        break missingId;
      }

      // Only this lookup takes its ID from a different, fully qualified R class. The other
      // fourteen use the R imported at the top.
      id = io.intercom.android.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.maxRentalsTv;
      MaterialTextView maxRentalsTv = rootView.findViewById(id);
      if (maxRentalsTv == null) {
        break missingId;
      }

      id = R.id.openInMaps;
      MaterialButton openInMapsBtn = rootView.findViewById(id);
      if (openInMapsBtn == null) {
        break missingId;
      }

      id = R.id.operatingHoursLayout;
      LinearLayout operatingHoursLayout = rootView.findViewById(id);
      if (operatingHoursLayout == null) {
        break missingId;
      }

      id = R.id.operatingHoursTv;
      MaterialTextView operatingHoursTv = rootView.findViewById(id);
      if (operatingHoursTv == null) {
        break missingId;
      }

      id = R.id.parkingTv;
      MaterialTextView parkingTv = rootView.findViewById(id);
      if (parkingTv == null) {
        break missingId;
      }

      id = R.id.sponsorIv;
      ImageView sponsorIv = rootView.findViewById(id);
      if (sponsorIv == null) {
        break missingId;
      }

      id = R.id.sponsorTv;
      MaterialTextView sponsorTv = rootView.findViewById(id);
      if (sponsorTv == null) {
        break missingId;
      }

      id = R.id.text2Tv;
      TextView text2Tv = rootView.findViewById(id);
      if (text2Tv == null) {
        break missingId;
      }

      id = R.id.text3Tv;
      TextView text3Tv = rootView.findViewById(id);
      if (text3Tv == null) {
        break missingId;
      }

      id = R.id.vehicleTypeTv;
      TextView vehicleTypeTv = rootView.findViewById(id);
      if (vehicleTypeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fifteen lookups succeed. A root of another
      // type fails with a ClassCastException instead of the missing-view message.
      return new DeviceDetailsBinding((LinearLayout) rootView, actionNextBtn, batteryTv, bell,
          deviceQrTv, image, maxRentalsTv, openInMapsBtn, operatingHoursLayout, operatingHoursTv,
          parkingTv, sponsorIv, sponsorTv, text2Tv, text3Tv, vehicleTypeTv);
    }
    // For example, if bell is absent, id still equals R.id.bell, and the message ends with the
    // entry name bell taken from the package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
