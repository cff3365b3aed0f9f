/*
 * View binding for the ride history detail fragment. bind takes an already inflated LinearLayout
 * root, resolves fifteen child views in the order they are listed, and passes them to the private
 * constructor. The views are a riders count and list, rider name and number, the qrTv, date, time
 * and details texts, three LinearLayout rows for bucks, tax and total, each paired with its own
 * TextView field, and a full receipt button. There is no inflate method, so the caller inflates
 * the layout and hands the root to bind.
 */
package app.mobility.feature.ridehistory.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetix.bolt.R;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_ride_history_details: the riders of one receipt, the selected ride and the bucks, tax and total rows.
 */
public final class FragmentRideHistoryDetailsBinding implements ViewBinding {

  /**
   * The view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numberOfRidersTv;

  /**
   * The binding sets neither an adapter nor a layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView rides;

  @NonNull
  public final TextView riderName;

  @NonNull
  public final TextView riderNumber;

  @NonNull
  public final TextView qrTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView rideDetailsTv;

  /**
   * The row container and the TextView inside it are separate fields, so callers can change the
   * container's visibility apart from the value text.
   */
  @NonNull
  public final LinearLayout bucksLayout;

  @NonNull
  public final TextView bucksTv;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final TextView taxTv;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final MaterialButton fullReceipt;

  /**
   * Every parameter is non-null because bind checks each lookup before calling, and no other code
   * path constructs an instance.
   */
  private FragmentRideHistoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numberOfRidersTv, @NonNull RecyclerView rides, @NonNull TextView riderName,
      @NonNull TextView riderNumber, @NonNull TextView qrTv, @NonNull TextView dateTv,
      @NonNull TextView timeTv, @NonNull TextView rideDetailsTv, @NonNull LinearLayout bucksLayout,
      @NonNull TextView bucksTv, @NonNull LinearLayout taxLayout, @NonNull TextView taxTv,
      @NonNull LinearLayout totalLayout, @NonNull TextView totalTv,
      @NonNull MaterialButton fullReceipt) {
    this.rootView = rootView;
    this.numberOfRidersTv = numberOfRidersTv;
    this.rides = rides;
    this.riderName = riderName;
    this.riderNumber = riderNumber;
    this.qrTv = qrTv;
    this.dateTv = dateTv;
    this.timeTv = timeTv;
    this.rideDetailsTv = rideDetailsTv;
    this.bucksLayout = bucksLayout;
    this.bucksTv = bucksTv;
    this.taxLayout = taxLayout;
    this.taxTv = taxTv;
    this.totalLayout = totalLayout;
    this.totalTv = totalTv;
    this.fullReceipt = fullReceipt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideHistoryDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, and a break carries the id of the first view not found. With
    // taxLayout missing, the message names taxLayout even if taxTv, totalLayout and later views
    // are absent too.
    missingId: {
      id = R.id.numberOfRidersTv;
      TextView numberOfRidersTv = rootView.findViewById(id);
      if (numberOfRidersTv == null) {
        break missingId;
      }

      id = R.id.rides;
      RecyclerView rides = rootView.findViewById(id);
      if (rides == null) {
        break missingId;
      }

      id = R.id.riderName;
      TextView riderName = rootView.findViewById(id);
      if (riderName == null) {
        break missingId;
      }

      id = R.id.riderNumber;
      TextView riderNumber = rootView.findViewById(id);
      if (riderNumber == null) {
        break missingId;
      }

      id = R.id.qrTv;
      TextView qrTv = rootView.findViewById(id);
      if (qrTv == null) {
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

      id = R.id.bucksLayout;
      LinearLayout bucksLayout = rootView.findViewById(id);
      if (bucksLayout == null) {
        break missingId;
      }

      id = R.id.bucksTv;
      TextView bucksTv = rootView.findViewById(id);
      if (bucksTv == null) {
        break missingId;
      }

      id = R.id.taxLayout;
      LinearLayout taxLayout = rootView.findViewById(id);
      if (taxLayout == null) {
        break missingId;
      }

      id = R.id.taxTv;
      TextView taxTv = rootView.findViewById(id);
      if (taxTv == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      LinearLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = rootView.findViewById(id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.fullReceipt;
      MaterialButton fullReceipt = rootView.findViewById(id);
      if (fullReceipt == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the LinearLayout cast throws
      // ClassCastException if the layout's root is another type.
      return new FragmentRideHistoryDetailsBinding((LinearLayout) rootView, numberOfRidersTv, rides, riderName, riderNumber, qrTv, dateTv, timeTv, rideDetailsTv, bucksLayout, bucksTv, taxLayout, taxTv, totalLayout, totalTv, fullReceipt);
    }
    // id holds the last id assigned before the break, which is always the missing view, since each
    // assignment is followed directly by its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
