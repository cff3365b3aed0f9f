/*
 * Gives typed references to the slow-ride dialog's two text views and ok button. bind looks up
 * each view under the given root and builds an instance only once all three are found. The binding
 * sets no text and attaches no listener, so callers fill the texts and handle the button's clicks
 * after bind returns. getRoot hands back the same root that bind received.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetix.bolt.R;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds dialog_slow_ride: the two slow-ride explanations and the ok button.
 */
public final class DialogSlowRideBinding implements ViewBinding {

  /**
   * The same object that bind searched, kept as the LinearLayout it was cast to there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView yourFirstRidesTv;

  @NonNull
  public final TextView forYourSafetyTv;

  @NonNull
  public final MaterialButton okBtn;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogSlowRideBinding(@NonNull LinearLayout rootView, @NonNull TextView yourFirstRidesTv,
      @NonNull TextView forYourSafetyTv, @NonNull MaterialButton okBtn) {
    this.rootView = rootView;
    this.yourFirstRidesTv = yourFirstRidesTv;
    this.forYourSafetyTv = forYourSafetyTv;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlowRideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.yourFirstRidesTv;
      TextView yourFirstRidesTv = rootView.findViewById(id);
      if (yourFirstRidesTv == null) {
        break missingId;
      }

      id = R.id.forYourSafetyTv;
      TextView forYourSafetyTv = rootView.findViewById(id);
      if (forYourSafetyTv == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new DialogSlowRideBinding((LinearLayout) rootView, yourFirstRidesTv, forYourSafetyTv, okBtn);
    }
    // Reached only through a break, so id still holds the first lookup that came back null.
    // getResourceName turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
