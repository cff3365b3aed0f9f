/*
 * Gives typed access to a row's two text views. inflate builds the row against the parent,
 * attaches it only if asked, then delegates to bind. bind looks up both ids under the row and
 * casts the row to LinearLayout.
 */
package com.fentetix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_radar_stats: one group name and its vehicle count.
 */
public final class ItemRadarStatsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scooterState;

  @NonNull
  public final TextView count;

  private ItemRadarStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView scooterState,
      @NonNull TextView count) {
    this.rootView = rootView;
    this.scooterState = scooterState;
    this.count = count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadarStatsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, while the
    // returned view is the row rather than the parent.
    View root = inflater.inflate(R.layout.item_radar_stats, parent, false);
    // Pass false when the parent adds children itself, as a RecyclerView does. addView throws
    // IllegalStateException for a view that already has a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadarStatsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.scooterState;
      TextView scooterState = rootView.findViewById(id);
      if (scooterState == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      // The row itself is not looked up by id; it must be a LinearLayout or this cast throws.
      return new ItemRadarStatsBinding((LinearLayout) rootView, scooterState, count);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
