/*
 * Holds a typed reference to each view of the radar dialog, found once so callers need no further
 * lookups. bind is the only factory and there is no inflate, so the layout must already be
 * inflated. bind searches the given root for thirteen ids in field order, then passes the views
 * and the root, cast to LinearLayout, to the private constructor. getRoot returns that same root
 * object.
 */
package com.fentetix.feature.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetix.bolt.R;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds dialog_radar: the vehicle counts of a city by geofence or by vehicle state, with refresh, edit and ok buttons.
 */
public final class DialogRadarBinding implements ViewBinding {

  /**
   * The object passed to bind, narrowed to LinearLayout by the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView radarTitle;

  @NonNull
  public final TextView radarLastUpdated;

  @NonNull
  public final TextView radarCategory;

  @NonNull
  public final TextView byGeofence;

  @NonNull
  public final TextView byScooterState;

  @NonNull
  public final TextView radarTotalLabel;

  @NonNull
  public final TextView radarTotal;

  @NonNull
  public final LinearLayout radarScooterStateLayout;

  @NonNull
  public final RecyclerView groups;

  @NonNull
  public final TextView radarError;

  @NonNull
  public final MaterialButton btnProgress;

  @NonNull
  public final MaterialButton edit;

  @NonNull
  public final MaterialButton ok;

  private DialogRadarBinding(@NonNull LinearLayout rootView, @NonNull TextView radarTitle,
      @NonNull TextView radarLastUpdated, @NonNull TextView radarCategory,
      @NonNull TextView byGeofence, @NonNull TextView byScooterState,
      @NonNull TextView radarTotalLabel, @NonNull TextView radarTotal,
      @NonNull LinearLayout radarScooterStateLayout, @NonNull RecyclerView groups,
      @NonNull TextView radarError, @NonNull MaterialButton btnProgress,
      @NonNull MaterialButton edit, @NonNull MaterialButton ok) {
    this.rootView = rootView;
    this.radarTitle = radarTitle;
    this.radarLastUpdated = radarLastUpdated;
    this.radarCategory = radarCategory;
    this.byGeofence = byGeofence;
    this.byScooterState = byScooterState;
    this.radarTotalLabel = radarTotalLabel;
    this.radarTotal = radarTotal;
    this.radarScooterStateLayout = radarScooterStateLayout;
    this.groups = groups;
    this.radarError = radarError;
    this.btnProgress = btnProgress;
    this.edit = edit;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each lookup, so after any break it holds the id that failed. Example:
    // if byGeofence is absent, the first four lookups succeed, id equals R.id.byGeofence, and the
    // later views are never searched.
    missingId: {
      id = R.id.radarTitle;
      // findViewById checks the root itself and then all descendants, so a view at any depth is
      // found. If two views share an id, the first in tree order is returned.
      TextView radarTitle = rootView.findViewById(id);
      if (radarTitle == null) {
        break missingId;
      }

      id = R.id.radarLastUpdated;
      TextView radarLastUpdated = rootView.findViewById(id);
      if (radarLastUpdated == null) {
        break missingId;
      }

      id = R.id.radarCategory;
      TextView radarCategory = rootView.findViewById(id);
      if (radarCategory == null) {
        break missingId;
      }

      id = R.id.byGeofence;
      TextView byGeofence = rootView.findViewById(id);
      if (byGeofence == null) {
        break missingId;
      }

      id = R.id.byScooterState;
      TextView byScooterState = rootView.findViewById(id);
      if (byScooterState == null) {
        break missingId;
      }

      id = R.id.radarTotalLabel;
      TextView radarTotalLabel = rootView.findViewById(id);
      if (radarTotalLabel == null) {
        break missingId;
      }

      id = R.id.radarTotal;
      TextView radarTotal = rootView.findViewById(id);
      if (radarTotal == null) {
        break missingId;
      }

      id = R.id.radarScooterStateLayout;
      LinearLayout radarScooterStateLayout = rootView.findViewById(id);
      if (radarScooterStateLayout == null) {
        break missingId;
      }

      id = R.id.groups;
      RecyclerView groups = rootView.findViewById(id);
      if (groups == null) {
        break missingId;
      }

      id = R.id.radarError;
      TextView radarError = rootView.findViewById(id);
      if (radarError == null) {
        break missingId;
      }

      id = R.id.btnProgress;
      MaterialButton btnProgress = rootView.findViewById(id);
      if (btnProgress == null) {
        break missingId;
      }

      id = R.id.edit;
      MaterialButton edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogRadarBinding((LinearLayout) rootView, radarTitle, radarLastUpdated, radarCategory, byGeofence, byScooterState, radarTotalLabel, radarTotal, radarScooterStateLayout, groups, radarError, btnProgress, edit, ok);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view even though nothing was dereferenced, so
    // callers that want to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
