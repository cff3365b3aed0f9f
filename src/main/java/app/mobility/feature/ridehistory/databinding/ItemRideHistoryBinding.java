/*
 * View binding for one ride history row. inflate creates the row under a parent and always returns
 * through bind, which resolves the icon, caption, date, time, details and price views beneath a
 * ConstraintLayout root. The six views are kept in public final fields, and the same lookups and
 * missing-view exception apply whether the row came from inflate or from an existing view.
 */
package app.mobility.feature.ridehistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_ride_history: the vehicle icon, caption, date, time, duration and price of one past ride.
 */
public final class ItemRideHistoryBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView rideDetailsTv;

  @NonNull
  public final TextView priceTv;

  private ItemRideHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView captionView, @NonNull TextView dateTv, @NonNull TextView timeTv,
      @NonNull TextView rideDetailsTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.captionView = captionView;
    this.dateTv = dateTv;
    this.timeTv = timeTv;
    this.rideDetailsTv = rideDetailsTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRideHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the row layout params from the parent while
    // keeping the returned view the row itself.
    View root = inflater.inflate(R.layout.item_ride_history, parent, false);
    // When attachToParent is true, the row is added with addView only after inflation, so the
    // returned binding still wraps the row, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRideHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With priceTv absent, all five earlier lookups succeed, the break leaves id at R.id.priceTv,
    // and the exception names that resource.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.captionView;
      TextView captionView = rootView.findViewById(id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.rideDetailsTv;
      TextView rideDetailsTv = rootView.findViewById(id);
      if (rideDetailsTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      // The cast requires the row's top view to be a ConstraintLayout.
      return new ItemRideHistoryBinding((ConstraintLayout) rootView, iconView, captionView, dateTv, timeTv, rideDetailsTv, priceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
