/*
 * Binds five FloatingActionButtons under a ConstraintLayout root: add-category, locate, refresh,
 * report and zone. There is no inflate method, so bind must be given a view that was inflated
 * elsewhere. bind looks the buttons up in that order and throws on the first missing one.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Map controls
 *
 * "Add category", "locate"
 */
public final class MapControlsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addCategoryBtn;

  @NonNull
  public final FloatingActionButton locateBtn;

  @NonNull
  public final FloatingActionButton refreshBtn;

  @NonNull
  public final FloatingActionButton reportBtn;

  @NonNull
  public final FloatingActionButton zoneBtn;

  private MapControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addCategoryBtn, @NonNull FloatingActionButton locateBtn,
      @NonNull FloatingActionButton refreshBtn, @NonNull FloatingActionButton reportBtn,
      @NonNull FloatingActionButton zoneBtn) {
    this.rootView = rootView;
    this.addCategoryBtn = addCategoryBtn;
    this.locateBtn = locateBtn;
    this.refreshBtn = refreshBtn;
    this.reportBtn = reportBtn;
    this.zoneBtn = zoneBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapControlsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets each failed check jump straight to the shared error path, with id
    // left at the failed lookup. For example, if only reportBtn is missing, the first three
    // lookups pass and the message names reportBtn.
    missingId: {
      id = R.id.addCategoryBtn;
      FloatingActionButton addCategoryBtn = rootView.findViewById(id);
      if (addCategoryBtn == null) {
        break missingId;
      }

      id = R.id.locateBtn;
      FloatingActionButton locateBtn = rootView.findViewById(id);
      if (locateBtn == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      FloatingActionButton refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      FloatingActionButton reportBtn = rootView.findViewById(id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.zoneBtn;
      FloatingActionButton zoneBtn = rootView.findViewById(id);
      if (zoneBtn == null) {
        break missingId;
      }

      // Construction happens only after all five buttons are non-null, so every public field of a
      // returned binding is set.
      return new MapControlsBinding((ConstraintLayout) rootView, addCategoryBtn, locateBtn,
          refreshBtn, reportBtn, zoneBtn);
    }
    // The exception text is built from the resource name of whichever ID was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
