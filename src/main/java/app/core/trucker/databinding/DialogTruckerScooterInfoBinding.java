package app.core.trucker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds trucker_scooter_info: the state of one vehicle for a trucker (battery, last parking, action, deployment and rental) with ping and bell controls.
 */
public final class DialogTruckerScooterInfoBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topShadow;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout deviceDetailsLayout;

  @NonNull
  public final TextView vehicleTypeTextView;

  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final TextView deviceQr;

  @NonNull
  public final TextView battery;

  @NonNull
  public final TextView lastUpdate;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageButton bell;

  @NonNull
  public final Button ping;

  @NonNull
  public final ImageView lastParkingPhotoImage;

  @NonNull
  public final Group tapToExtendGroup;

  @NonNull
  public final TextView lastParkingLocationAddress;

  @NonNull
  public final TextView lastParkingLocationDate;

  @NonNull
  public final TextView lastParkingLocationTime;

  @NonNull
  public final TextView lastActionName;

  @NonNull
  public final TextView lastActionDate;

  @NonNull
  public final TextView lastActionTime;

  @NonNull
  public final TextView lastDeployedLocationAddress;

  @NonNull
  public final TextView lastDeployedLocationDate;

  @NonNull
  public final TextView lastDeployedLocationTime;

  @NonNull
  public final TextView lastDeployedLocationEmail;

  @NonNull
  public final TextView lastRentalDuration;

  @NonNull
  public final TextView lastRentalDate;

  @NonNull
  public final TextView lastRentalTime;

  @NonNull
  public final TextView ridesNumberText;

  @NonNull
  public final View bottomShadow;

  private DialogTruckerScooterInfoBinding(@NonNull LinearLayout rootView, @NonNull View topShadow,
      @NonNull AppCompatButton close, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout deviceDetailsLayout, @NonNull TextView vehicleTypeTextView,
      @NonNull ImageView emptyStateImage, @NonNull TextView deviceQr, @NonNull TextView battery,
      @NonNull TextView lastUpdate, @NonNull ProgressBar progress, @NonNull ImageButton bell,
      @NonNull Button ping, @NonNull ImageView lastParkingPhotoImage,
      @NonNull Group tapToExtendGroup, @NonNull TextView lastParkingLocationAddress,
      @NonNull TextView lastParkingLocationDate, @NonNull TextView lastParkingLocationTime,
      @NonNull TextView lastActionName, @NonNull TextView lastActionDate,
      @NonNull TextView lastActionTime, @NonNull TextView lastDeployedLocationAddress,
      @NonNull TextView lastDeployedLocationDate, @NonNull TextView lastDeployedLocationTime,
      @NonNull TextView lastDeployedLocationEmail, @NonNull TextView lastRentalDuration,
      @NonNull TextView lastRentalDate, @NonNull TextView lastRentalTime,
      @NonNull TextView ridesNumberText, @NonNull View bottomShadow) {
    this.rootView = rootView;
    this.topShadow = topShadow;
    this.close = close;
    this.scrollView = scrollView;
    this.deviceDetailsLayout = deviceDetailsLayout;
    this.vehicleTypeTextView = vehicleTypeTextView;
    this.emptyStateImage = emptyStateImage;
    this.deviceQr = deviceQr;
    this.battery = battery;
    this.lastUpdate = lastUpdate;
    this.progress = progress;
    this.bell = bell;
    this.ping = ping;
    this.lastParkingPhotoImage = lastParkingPhotoImage;
    this.tapToExtendGroup = tapToExtendGroup;
    this.lastParkingLocationAddress = lastParkingLocationAddress;
    this.lastParkingLocationDate = lastParkingLocationDate;
    this.lastParkingLocationTime = lastParkingLocationTime;
    this.lastActionName = lastActionName;
    this.lastActionDate = lastActionDate;
    this.lastActionTime = lastActionTime;
    this.lastDeployedLocationAddress = lastDeployedLocationAddress;
    this.lastDeployedLocationDate = lastDeployedLocationDate;
    this.lastDeployedLocationTime = lastDeployedLocationTime;
    this.lastDeployedLocationEmail = lastDeployedLocationEmail;
    this.lastRentalDuration = lastRentalDuration;
    this.lastRentalDate = lastRentalDate;
    this.lastRentalTime = lastRentalTime;
    this.ridesNumberText = ridesNumberText;
    this.bottomShadow = bottomShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTruckerScooterInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.topShadow;
      View topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.deviceDetailsLayout;
      ConstraintLayout deviceDetailsLayout = rootView.findViewById(id);
      if (deviceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.vehicleTypeTextView;
      TextView vehicleTypeTextView = rootView.findViewById(id);
      if (vehicleTypeTextView == null) {
        break missingId;
      }

      id = R.id.emptyStateImage;
      ImageView emptyStateImage = rootView.findViewById(id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = R.id.deviceQr;
      TextView deviceQr = rootView.findViewById(id);
      if (deviceQr == null) {
        break missingId;
      }

      id = R.id.battery;
      TextView battery = rootView.findViewById(id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.lastUpdate;
      TextView lastUpdate = rootView.findViewById(id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.bell;
      ImageButton bell = rootView.findViewById(id);
      if (bell == null) {
        break missingId;
      }

      id = R.id.ping;
      Button ping = rootView.findViewById(id);
      if (ping == null) {
        break missingId;
      }

      id = R.id.lastParkingPhotoImage;
      ImageView lastParkingPhotoImage = rootView.findViewById(id);
      if (lastParkingPhotoImage == null) {
        break missingId;
      }

      id = R.id.tapToExtendGroup;
      Group tapToExtendGroup = rootView.findViewById(id);
      if (tapToExtendGroup == null) {
        break missingId;
      }

      id = R.id.lastParkingLocationAddress;
      TextView lastParkingLocationAddress = rootView.findViewById(id);
      if (lastParkingLocationAddress == null) {
        break missingId;
      }

      id = R.id.lastParkingLocationDate;
      TextView lastParkingLocationDate = rootView.findViewById(id);
      if (lastParkingLocationDate == null) {
        break missingId;
      }

      id = R.id.lastParkingLocationTime;
      TextView lastParkingLocationTime = rootView.findViewById(id);
      if (lastParkingLocationTime == null) {
        break missingId;
      }

      id = R.id.lastActionName;
      TextView lastActionName = rootView.findViewById(id);
      if (lastActionName == null) {
        break missingId;
      }

      id = R.id.lastActionDate;
      TextView lastActionDate = rootView.findViewById(id);
      if (lastActionDate == null) {
        break missingId;
      }

      id = R.id.lastActionTime;
      TextView lastActionTime = rootView.findViewById(id);
      if (lastActionTime == null) {
        break missingId;
      }

      id = R.id.lastDeployedLocationAddress;
      TextView lastDeployedLocationAddress = rootView.findViewById(id);
      if (lastDeployedLocationAddress == null) {
        break missingId;
      }

      id = R.id.lastDeployedLocationDate;
      TextView lastDeployedLocationDate = rootView.findViewById(id);
      if (lastDeployedLocationDate == null) {
        break missingId;
      }

      id = R.id.lastDeployedLocationTime;
      TextView lastDeployedLocationTime = rootView.findViewById(id);
      if (lastDeployedLocationTime == null) {
        break missingId;
      }

      id = R.id.lastDeployedLocationEmail;
      TextView lastDeployedLocationEmail = rootView.findViewById(id);
      if (lastDeployedLocationEmail == null) {
        break missingId;
      }

      id = R.id.lastRentalDuration;
      TextView lastRentalDuration = rootView.findViewById(id);
      if (lastRentalDuration == null) {
        break missingId;
      }

      id = R.id.lastRentalDate;
      TextView lastRentalDate = rootView.findViewById(id);
      if (lastRentalDate == null) {
        break missingId;
      }

      id = R.id.lastRentalTime;
      TextView lastRentalTime = rootView.findViewById(id);
      if (lastRentalTime == null) {
        break missingId;
      }

      id = R.id.ridesNumberText;
      TextView ridesNumberText = rootView.findViewById(id);
      if (ridesNumberText == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      View bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      return new DialogTruckerScooterInfoBinding((LinearLayout) rootView, topShadow, close, scrollView, deviceDetailsLayout, vehicleTypeTextView, emptyStateImage, deviceQr, battery, lastUpdate, progress, bell, ping, lastParkingPhotoImage, tapToExtendGroup, lastParkingLocationAddress, lastParkingLocationDate, lastParkingLocationTime, lastActionName, lastActionDate, lastActionTime, lastDeployedLocationAddress, lastDeployedLocationDate, lastDeployedLocationTime, lastDeployedLocationEmail, lastRentalDuration, lastRentalDate, lastRentalTime, ridesNumberText, bottomShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
