/*
 * View binding for the ride-details layout: inflate builds the view tree, and bind resolves
 * seventeen required children by id, in a fixed order, into final fields beside the root. The
 * first child that cannot be found stops binding with an exception naming its id, so a returned
 * binding never holds a null view. Each child's class is fixed by its field type, and the root
 * must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fentetix.bolt.R;

public final class ViewRideDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTv;

  /**
   * Guidelines draw nothing; they only position other views within the ConstraintLayout.
   */
  @NonNull
  public final Guideline bodyTopGuideline;

  @NonNull
  public final View bodyView;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final TextView distanceUnits;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final View divider;

  @NonNull
  public final View header;

  @NonNull
  public final Guideline headerBottomGuideline;

  /**
   * Typed as a plain View, so any view class with this id satisfies the binding, unlike the two
   * Guideline fields.
   */
  @NonNull
  public final View horGuideline;

  @NonNull
  public final ImageButton modeIcon;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together.
   */
  @NonNull
  public final Group slowRideHeaderGroup;

  @NonNull
  public final ImageView slowRideIv;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView timeUnits;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView titleTv;

  /**
   * Private: bind is the only caller, and it passes only views it has already checked for null.
   */
  private ViewRideDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionTv,
      @NonNull Guideline bodyTopGuideline, @NonNull View bodyView,
      @NonNull ImageView distanceIcon, @NonNull TextView distanceUnits,
      @NonNull TextView distanceValue, @NonNull View divider, @NonNull View header,
      @NonNull Guideline headerBottomGuideline, @NonNull View horGuideline,
      @NonNull ImageButton modeIcon, @NonNull Group slowRideHeaderGroup,
      @NonNull ImageView slowRideIv, @NonNull ImageView timeIcon, @NonNull TextView timeUnits,
      @NonNull TextView timeValue, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.bodyTopGuideline = bodyTopGuideline;
    this.bodyView = bodyView;
    this.distanceIcon = distanceIcon;
    this.distanceUnits = distanceUnits;
    this.distanceValue = distanceValue;
    this.divider = divider;
    this.header = header;
    this.headerBottomGuideline = headerBottomGuideline;
    this.horGuideline = horGuideline;
    this.modeIcon = modeIcon;
    this.slowRideHeaderGroup = slowRideHeaderGroup;
    this.slowRideIv = slowRideIv;
    this.timeIcon = timeIcon;
    this.timeUnits = timeUnits;
    this.timeValue = timeValue;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand, so bind receives the new root itself;
    // inflating with attach set would return the parent instead.
    View root = inflater.inflate(R.layout.view_ride_details, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRideDetailsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // Every lookup assigns id before searching, so breaking out leaves id on the view that failed;
    // for example, if distanceIcon is missing, actionTv through bodyView were found, the remaining
    // thirteen lookups never run, and id holds R.id.distanceIcon.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = rootView.findViewById(id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.bodyTopGuideline;
      // findViewById is generic, so if the view under this id is not a Guideline the assignment
      // throws ClassCastException instead of taking the missing-id path; the same holds for every
      // typed lookup here.
      Guideline bodyTopGuideline = rootView.findViewById(id);
      if (bodyTopGuideline == null) {
        break missingId;
      }

      id = R.id.bodyView;
      View bodyView = rootView.findViewById(id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.distanceIcon;
      ImageView distanceIcon = rootView.findViewById(id);
      if (distanceIcon == null) {
        break missingId;
      }

      id = R.id.distanceUnits;
      TextView distanceUnits = rootView.findViewById(id);
      if (distanceUnits == null) {
        break missingId;
      }

      id = R.id.distanceValue;
      TextView distanceValue = rootView.findViewById(id);
      if (distanceValue == null) {
        break missingId;
      }

      id = io.intercom.android.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerBottomGuideline;
      Guideline headerBottomGuideline = rootView.findViewById(id);
      if (headerBottomGuideline == null) {
        break missingId;
      }

      id = R.id.horGuideline;
      View horGuideline = rootView.findViewById(id);
      if (horGuideline == null) {
        break missingId;
      }

      id = R.id.modeIcon;
      // ImageButton is a subclass of ImageView, so the layout must declare this id as an
      // ImageButton or a subclass of it.
      ImageButton modeIcon = rootView.findViewById(id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.slowRideHeaderGroup;
      Group slowRideHeaderGroup = rootView.findViewById(id);
      if (slowRideHeaderGroup == null) {
        break missingId;
      }

      id = R.id.slowRideIv;
      ImageView slowRideIv = rootView.findViewById(id);
      if (slowRideIv == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = rootView.findViewById(id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timeUnits;
      TextView timeUnits = rootView.findViewById(id);
      if (timeUnits == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = rootView.findViewById(id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewRideDetailsBinding((ConstraintLayout) rootView, actionTv, bodyTopGuideline,
          bodyView, distanceIcon, distanceUnits, distanceValue, divider, header,
          headerBottomGuideline, horGuideline, modeIcon, slowRideHeaderGroup, slowRideIv, timeIcon,
          timeUnits, timeValue, titleTv);
    }
    // Converts the numeric id into its package:type/entry resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
