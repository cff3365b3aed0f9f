/*
 * Wraps a layout whose root is a frame layout and gives typed access to the one button inside it.
 * inflate builds the view tree and passes it to bind, which finds the button by id and either
 * returns a binding or throws with the missing id's name. The button is exposed under two field
 * names that hold the same object.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.rental.LayoutIds;
import app.res.ids.ViewIds;

import com.fentetix.core.presentation.widget.BoltButton;

public final class BoltButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoltButton boltButton;

  /**
   * Second name for the same object as boltButton. It carries no non-null annotation, but the
   * constructor always sets it from the same argument.
   */
  public final BoltButton button;
  private BoltButtonBinding(@NonNull FrameLayout rootView, @NonNull BoltButton boltButton) {
    this.rootView = rootView;
    this.boltButton = boltButton;
    this.button = boltButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoltButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutBoltButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoltButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.boltButton;
      BoltButton boltButton = rootView.findViewById(id);
      if (boltButton == null) {
        break missingId;
      }

      return new BoltButtonBinding((FrameLayout) rootView, boltButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
