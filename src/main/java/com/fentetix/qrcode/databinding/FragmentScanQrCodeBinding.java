/*
 * Holds typed references to fifteen views found inside one ConstraintLayout root: a camera
 * FrameLayout with a border view and an icon, and the light ImageButton. Two mode groups each pair
 * an icon with a LinearLayout and two MaterialButtons. There are also an enterCode button and the
 * scanQrCameraDeniedLayout with its scanQrEnableCamera button. The binding has no inflate method,
 * so the caller inflates the layout and passes the root to bind. bind looks every view up in a
 * fixed order and either returns a complete binding or throws, never a partial one.
 */
package com.fentetix.qrcode.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fentetix.bolt.R;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds pin_header_layout: the camera container of the code scanner with its torch, the trucker scan modes, the enter-code button and the camera-denied panel.
 */
public final class FragmentScanQrCodeBinding implements ViewBinding {

  /**
   * Returned by getRoot with its concrete type, so callers can use ConstraintLayout methods
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cameraContainer;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View pictureBorder;

  @NonNull
  public final ImageView scanQrScooterIcon;

  /**
   * An ImageButton, unlike the MaterialButton fields; a view of another class under this id would
   * fail at the assignment in bind.
   */
  @NonNull
  public final ImageButton light;

  @NonNull
  public final ImageView scooterModeIcon;

  /**
   * scooterModeActions and batteryModeActions are LinearLayouts whose buttons are also bound as
   * separate fields, so callers need not search inside them.
   */
  @NonNull
  public final LinearLayout scooterModeActions;

  @NonNull
  public final MaterialButton scooterDeploy;

  @NonNull
  public final MaterialButton scooterPickUp;

  @NonNull
  public final ImageView batteryModeIcon;

  @NonNull
  public final LinearLayout batteryModeActions;

  @NonNull
  public final MaterialButton batteryLock;

  @NonNull
  public final MaterialButton batteryUnlock;

  @NonNull
  public final MaterialButton enterCode;

  @NonNull
  public final LinearLayout scanQrCameraDeniedLayout;

  @NonNull
  public final MaterialButton scanQrEnableCamera;

  /**
   * Private: instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cameraContainer, @NonNull View pictureBorder,
      @NonNull ImageView scanQrScooterIcon, @NonNull ImageButton light,
      @NonNull ImageView scooterModeIcon, @NonNull LinearLayout scooterModeActions,
      @NonNull MaterialButton scooterDeploy, @NonNull MaterialButton scooterPickUp,
      @NonNull ImageView batteryModeIcon, @NonNull LinearLayout batteryModeActions,
      @NonNull MaterialButton batteryLock, @NonNull MaterialButton batteryUnlock,
      @NonNull MaterialButton enterCode, @NonNull LinearLayout scanQrCameraDeniedLayout,
      @NonNull MaterialButton scanQrEnableCamera) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.pictureBorder = pictureBorder;
    this.scanQrScooterIcon = scanQrScooterIcon;
    this.light = light;
    this.scooterModeIcon = scooterModeIcon;
    this.scooterModeActions = scooterModeActions;
    this.scooterDeploy = scooterDeploy;
    this.scooterPickUp = scooterPickUp;
    this.batteryModeIcon = batteryModeIcon;
    this.batteryModeActions = batteryModeActions;
    this.batteryLock = batteryLock;
    this.batteryUnlock = batteryUnlock;
    this.enterCode = enterCode;
    this.scanQrCameraDeniedLayout = scanQrCameraDeniedLayout;
    this.scanQrEnableCamera = scanQrEnableCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup first stores its id in id, so when one comes back null the label exits with id
   * still naming that view. The message therefore reports the first missing view in the order
   * below, even if later ones are missing too.
   */
  @NonNull
  public static FragmentScanQrCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cameraContainer;
      FrameLayout cameraContainer = rootView.findViewById(id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.pictureBorder;
      View pictureBorder = rootView.findViewById(id);
      if (pictureBorder == null) {
        break missingId;
      }

      id = R.id.scanQrScooterIcon;
      ImageView scanQrScooterIcon = rootView.findViewById(id);
      if (scanQrScooterIcon == null) {
        break missingId;
      }

      id = R.id.light;
      ImageButton light = rootView.findViewById(id);
      if (light == null) {
        break missingId;
      }

      id = R.id.scooterModeIcon;
      ImageView scooterModeIcon = rootView.findViewById(id);
      if (scooterModeIcon == null) {
        break missingId;
      }

      id = R.id.scooterModeActions;
      LinearLayout scooterModeActions = rootView.findViewById(id);
      if (scooterModeActions == null) {
        break missingId;
      }

      id = R.id.scooterDeploy;
      MaterialButton scooterDeploy = rootView.findViewById(id);
      if (scooterDeploy == null) {
        break missingId;
      }

      id = R.id.scooterPickUp;
      MaterialButton scooterPickUp = rootView.findViewById(id);
      if (scooterPickUp == null) {
        break missingId;
      }

      id = R.id.batteryModeIcon;
      ImageView batteryModeIcon = rootView.findViewById(id);
      if (batteryModeIcon == null) {
        break missingId;
      }

      id = R.id.batteryModeActions;
      LinearLayout batteryModeActions = rootView.findViewById(id);
      if (batteryModeActions == null) {
        break missingId;
      }

      id = R.id.batteryLock;
      MaterialButton batteryLock = rootView.findViewById(id);
      if (batteryLock == null) {
        break missingId;
      }

      id = R.id.batteryUnlock;
      MaterialButton batteryUnlock = rootView.findViewById(id);
      if (batteryUnlock == null) {
        break missingId;
      }

      id = R.id.enterCode;
      MaterialButton enterCode = rootView.findViewById(id);
      if (enterCode == null) {
        break missingId;
      }

      id = R.id.scanQrCameraDeniedLayout;
      LinearLayout scanQrCameraDeniedLayout = rootView.findViewById(id);
      if (scanQrCameraDeniedLayout == null) {
        break missingId;
      }

      id = R.id.scanQrEnableCamera;
      MaterialButton scanQrEnableCamera = rootView.findViewById(id);
      if (scanQrEnableCamera == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; another type throws
      // ClassCastException, but only after all fifteen lookups have passed.
      return new FragmentScanQrCodeBinding((ConstraintLayout) rootView, cameraContainer, pictureBorder, scanQrScooterIcon, light, scooterModeIcon, scooterModeActions, scooterDeploy, scooterPickUp, batteryModeIcon, batteryModeActions, batteryLock, batteryUnlock, enterCode, scanQrCameraDeniedLayout, scanQrEnableCamera);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
