/*
 * Holds direct references to the FrameLayout root of the animated-button layout and to its two
 * children, a LottieAnimationView and a TextView. inflate builds the layout and hands its root to
 * bind. bind looks up each child by ID and either returns the filled binding or throws, naming the
 * first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AnimationButtonBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView buttonAnimation;

  @NonNull
  public final TextView buttonText;

  private AnimationButtonBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView buttonAnimation, @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.buttonAnimation = buttonAnimation;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // parent. Attaching is done separately with addView, and bind still receives the FrameLayout
    // it casts.
    View root = inflater.inflate(R.layout.view_animation_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just searched. For
    // example, a missing buttonText leaves id equal to R.id.buttonText for the message below.
    missingId: {
      id = R.id.buttonAnimation;
      LottieAnimationView buttonAnimation = rootView.findViewById(id);
      if (buttonAnimation == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      return new AnimationButtonBinding((FrameLayout) rootView, buttonAnimation, buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
