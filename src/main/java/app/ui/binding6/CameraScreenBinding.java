/*
 * Gives typed, non-null access to the fifteen child views of a camera screen whose root is a
 * linear layout. Only bind is offered, so the caller must already have the view tree. bind looks
 * up every child by id in a fixed order and passes them all to the private constructor at once.
 * The lookups share one id variable inside a labelled block, so the first missing view ends the
 * search and its id is the one reported.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.ids.ViewIds;

import com.google.android.material.button.MaterialButton;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

public final class CameraScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a linear layout. bind casts the received view to that type only
   * after all lookups pass, so a root of another type gets through every check and then fails at
   * the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageButton flashButton;

  /**
   * Typed as the camera library's focus view, so the view with the focusView id must be of that
   * class or the assignment in bind throws.
   */
  @NonNull
  public final FocusView focusView;

  @NonNull
  public final ImageButton switchButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final MaterialButton captureButton;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final ImageView previewOverlay;

  /**
   * Only bind calls this constructor, and it stores each argument without checks. The non-null
   * promise on every field rests on bind having rejected each null lookup first.
   */
  private CameraScreenBinding(@NonNull LinearLayout rootView, @NonNull CameraView cameraView,
      @NonNull TextView titleView, @NonNull MaterialButton actionButton,
      @NonNull TextView subtitleView, @NonNull RelativeLayout contentLayout,
      @NonNull TextView hintView, @NonNull ImageButton flashButton, @NonNull FocusView focusView,
      @NonNull ImageButton switchButton, @NonNull ImageView previewImage,
      @NonNull LinearLayout controlsLayout, @NonNull MaterialButton captureButton,
      @NonNull ConstraintLayout overlayLayout, @NonNull ImageButton settingsButton,
      @NonNull ImageView previewOverlay) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.hintView = hintView;
    this.flashButton = flashButton;
    this.focusView = focusView;
    this.switchButton = switchButton;
    this.previewImage = previewImage;
    this.controlsLayout = controlsLayout;
    this.captureButton = captureButton;
    this.overlayLayout = overlayLayout;
    this.settingsButton = settingsButton;
    this.previewOverlay = previewOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each findViewById searches rootView and its descendants. When one returns null, control breaks
   * out of the block with id still set to that lookup's id. Example: if the flash button is
   * missing, the six lookups before it succeed, id is left as ViewIds.flashButton, and the message
   * names that resource rather than any later one.
   */
  @NonNull
  public static CameraScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error path after it can still read which id
    // failed.
    int id;
    missingId: {
      id = ViewIds.cameraView;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = ViewIds.cameraTitle;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.cameraActionButton;
      MaterialButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.cameraSubtitle;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.cameraContent;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.cameraHint;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = ViewIds.flashButton;
      ImageButton flashButton = rootView.findViewById(id);
      if (flashButton == null) {
        break missingId;
      }

      id = ViewIds.focusView;
      FocusView focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      id = ViewIds.switchButton;
      ImageButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = ViewIds.previewImage;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = ViewIds.controlsLayout;
      LinearLayout controlsLayout = rootView.findViewById(id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = ViewIds.captureButton;
      MaterialButton captureButton = rootView.findViewById(id);
      if (captureButton == null) {
        break missingId;
      }

      id = ViewIds.overlayLayout;
      ConstraintLayout overlayLayout = rootView.findViewById(id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = ViewIds.settingsButton;
      ImageButton settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      id = ViewIds.previewOverlay;
      ImageView previewOverlay = rootView.findViewById(id);
      if (previewOverlay == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed, so a missing child is always reported
      // before a wrong root type could be.
      return new CameraScreenBinding((LinearLayout) rootView, cameraView, titleView, actionButton,
          subtitleView, contentLayout, hintView, flashButton, focusView, switchButton, previewImage,
          controlsLayout, captureButton, overlayLayout, settingsButton, previewOverlay);
    }
    // Only a break reaches this line, so id always holds the lookup that returned null.
    // getResourceName turns that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
