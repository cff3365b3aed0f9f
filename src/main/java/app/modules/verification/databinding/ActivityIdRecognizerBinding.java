/*
 * Gives typed access to the views of the activity_id_recognizer layout. inflate builds the view
 * tree and hands its root to bind, which finds the help button by id and wraps the root and the
 * button in one instance. getRoot returns the FrameLayout root for setContentView or for a parent
 * container.
 */
package app.modules.verification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fentetix.bolt.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds activity_id_recognizer: the help button over the ID scanner.
 */
public final class ActivityIdRecognizerBinding implements ViewBinding {

  /**
   * Root of the inflated layout; bind casts it to FrameLayout, so the layout's top-level element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton helpBtn;

  private ActivityIdRecognizerBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton helpBtn) {
    this.rootView = rootView;
    this.helpBtn = helpBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdRecognizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdRecognizerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout root, not the
    // parent. When attaching, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_id_recognizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdRecognizerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.helpBtn;
      FloatingActionButton helpBtn = rootView.findViewById(id);
      if (helpBtn == null) {
        break missingId;
      }

      return new ActivityIdRecognizerBinding((FrameLayout) rootView, helpBtn);
    }
    // Reached only through the break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
