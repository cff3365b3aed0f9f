/*
 * Gives typed references to the parking-photo screen's camera preview, the picture taken, the two
 * instruction texts and the buttons around them. bind checks thirteen views under the given root
 * in a fixed order. The first absent view ends the search and is reported by resource name, and an
 * instance is built only when every view is found. The binding wires nothing itself: switching
 * between the preview with its shutter and the taken picture with retake and continue is left to
 * whoever holds the fields. getRoot returns the root passed to bind, cast to ConstraintLayout.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetix.bolt.R;
import com.google.android.material.button.MaterialButton;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds parking_photo: the camera preview with focus, flash and shutter, the taken picture with retake and continue, and the parking instructions.
 */
public final class FragmentParkingPhotoBinding implements ViewBinding {

  /**
   * The same object bind searched, so each field below is this view or lies within it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CameraView and FocusView come from the fotoapparat library. The binding only holds them and
   * starts no camera.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FocusView focusView;

  @NonNull
  public final ImageView takenPicture;

  /**
   * Typed as a plain View, so a widget of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View pictureBorder;

  @NonNull
  public final ImageButton info;

  @NonNull
  public final ImageButton flash;

  /**
   * The collapsed and expanded instructions are two separate text views. The binding changes
   * neither one's visibility, so which one shows is decided by the layout and the code using these
   * fields.
   */
  @NonNull
  public final TextView collapsedParkingInstructions;

  @NonNull
  public final TextView expandedParkingInstructions;

  /**
   * Bound as FrameLayout here and processPictureLayout as LinearLayout. If the layout changes
   * either class, bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final FrameLayout shutterLayout;

  @NonNull
  public final ImageButton takePicture;

  @NonNull
  public final LinearLayout processPictureLayout;

  @NonNull
  public final MaterialButton retake;

  @NonNull
  public final MaterialButton continueBtn;

  /**
   * Private, so only bind creates instances and every argument has passed its null check. The
   * argument order must match bind's final call, because several neighbours share a type and a
   * swap would still compile.
   */
  private FragmentParkingPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView cameraView, @NonNull FocusView focusView,
      @NonNull ImageView takenPicture, @NonNull View pictureBorder, @NonNull ImageButton info,
      @NonNull ImageButton flash, @NonNull TextView collapsedParkingInstructions,
      @NonNull TextView expandedParkingInstructions, @NonNull FrameLayout shutterLayout,
      @NonNull ImageButton takePicture, @NonNull LinearLayout processPictureLayout,
      @NonNull MaterialButton retake, @NonNull MaterialButton continueBtn) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.focusView = focusView;
    this.takenPicture = takenPicture;
    this.pictureBorder = pictureBorder;
    this.info = info;
    this.flash = flash;
    this.collapsedParkingInstructions = collapsedParkingInstructions;
    this.expandedParkingInstructions = expandedParkingInstructions;
    this.shutterLayout = shutterLayout;
    this.takePicture = takePicture;
    this.processPictureLayout = processPictureLayout;
    this.retake = retake;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cameraView;
      // findViewById is generic and its result is cast on assignment. A view of another class
      // under this id throws ClassCastException here, while an absent id yields null and takes the
      // break.
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.focusView;
      FocusView focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.takenPicture;
      ImageView takenPicture = rootView.findViewById(id);
      if (takenPicture == null) {
        break missingId;
      }

      id = R.id.pictureBorder;
      View pictureBorder = rootView.findViewById(id);
      if (pictureBorder == null) {
        break missingId;
      }

      id = R.id.info;
      ImageButton info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageButton flash = rootView.findViewById(id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.collapsedParkingInstructions;
      TextView collapsedParkingInstructions = rootView.findViewById(id);
      if (collapsedParkingInstructions == null) {
        break missingId;
      }

      id = R.id.expandedParkingInstructions;
      TextView expandedParkingInstructions = rootView.findViewById(id);
      if (expandedParkingInstructions == null) {
        break missingId;
      }

      id = R.id.shutterLayout;
      FrameLayout shutterLayout = rootView.findViewById(id);
      if (shutterLayout == null) {
        break missingId;
      }

      id = R.id.takePicture;
      ImageButton takePicture = rootView.findViewById(id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.processPictureLayout;
      LinearLayout processPictureLayout = rootView.findViewById(id);
      if (processPictureLayout == null) {
        break missingId;
      }

      id = R.id.retake;
      MaterialButton retake = rootView.findViewById(id);
      if (retake == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      // All thirteen lookups passed. The root cast comes last, so a wrong root class surfaces only
      // after every child was found.
      return new FragmentParkingPhotoBinding((ConstraintLayout) rootView, cameraView, focusView, takenPicture, pictureBorder, info, flash, collapsedParkingInstructions, expandedParkingInstructions, shutterLayout, takePicture, processPictureLayout, retake, continueBtn);
    }
    // id holds the lookup that failed. For example, if retake is absent, id is R.id.retake and the
    // message names that entry, not continueBtn, which was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
