/*
 * View binding for the no-ride layout: inflate creates the view tree from the layout, and bind
 * looks up its five required children and stores them with the root in final fields. bind throws
 * if any child is missing, so a finished binding never holds a null view. It also casts the root
 * to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentetix.bolt.R;

public final class ViewNoRideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noRideArrow;

  @NonNull
  public final TextView noRideDescription;

  @NonNull
  public final ImageView noRideImage;

  @NonNull
  public final TextView noRideLabel;

  @NonNull
  public final TextView noRideTitle;

  private ViewNoRideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView noRideArrow,
      @NonNull TextView noRideDescription, @NonNull ImageView noRideImage,
      @NonNull TextView noRideLabel, @NonNull TextView noRideTitle) {
    this.rootView = rootView;
    this.noRideArrow = noRideArrow;
    this.noRideDescription = noRideDescription;
    this.noRideImage = noRideImage;
    this.noRideLabel = noRideLabel;
    this.noRideTitle = noRideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand, so bind receives the new root itself;
    // inflating with attach set would return the parent instead.
    View root = inflater.inflate(R.layout.view_no_ride, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoRideBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first, so a failed lookup leaves this block with id naming that view;
    // for example, if noRideImage is absent, id holds R.id.noRideImage when the exception below is
    // built.
    missingId: {
      id = R.id.noRideArrow;
      ImageView noRideArrow = rootView.findViewById(id);
      if (noRideArrow == null) {
        break missingId;
      }

      id = R.id.noRideDescription;
      TextView noRideDescription = rootView.findViewById(id);
      if (noRideDescription == null) {
        break missingId;
      }

      id = R.id.noRideImage;
      ImageView noRideImage = rootView.findViewById(id);
      if (noRideImage == null) {
        break missingId;
      }

      id = R.id.noRideLabel;
      TextView noRideLabel = rootView.findViewById(id);
      if (noRideLabel == null) {
        break missingId;
      }

      id = R.id.noRideTitle;
      TextView noRideTitle = rootView.findViewById(id);
      if (noRideTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups found views; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ViewNoRideBinding((ConstraintLayout) rootView, noRideArrow, noRideDescription,
          noRideImage, noRideLabel, noRideTitle);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
