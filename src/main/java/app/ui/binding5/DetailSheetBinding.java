/*
 * Gives typed, non-null references to the twenty-two child views of a sheet whose root is a
 * FrameLayout. bind is the only way to build an instance. It looks up each child by id in a fixed
 * order and passes them all to the private constructor only when every lookup succeeds. The first
 * id that finds nothing is turned into its resource name and thrown as a NullPointerException.
 * Callers therefore get either a complete binding or an exception, never a binding with gaps.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.resources.ids3.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DetailSheetBinding implements ViewBinding {
  /**
   * This is the view that bind was given, cast to FrameLayout; it is not one of the looked-up
   * children.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final MaterialTextView addressText;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references rather than
   * showing content itself; timeText has the same type.
   */
  @NonNull public final Group batteryText;

  @NonNull public final ImageView actionButton;

  @NonNull public final MaterialTextView closeText;

  @NonNull public final MaterialTextView costText;

  @NonNull public final MaterialTextView distanceText;

  @NonNull public final MaterialTextView footerText;

  @NonNull public final MaterialTextView footerGroup;

  @NonNull public final MaterialTextView hintText;

  @NonNull public final MaterialTextView imageIcon;

  @NonNull public final MaterialTextView noteText;

  @NonNull public final MaterialTextView primaryButton;

  @NonNull public final MaterialButton priceText;

  @NonNull public final MaterialButton rangeText;

  /**
   * secondaryButton and statusText are kept as plain View, so callers get only View methods unless
   * they cast.
   */
  @NonNull public final View secondaryButton;

  @NonNull public final View statusText;

  @NonNull public final TextView dataGroup;

  @NonNull public final MaterialTextView subtitleText;

  @NonNull public final MaterialButton spacerView;

  @NonNull public final MaterialTextView titleText;

  @NonNull public final Group timeText;

  @NonNull public final MaterialTextView dividerView;

  /**
   * Only stores the references. bind, its sole caller in this class, has already checked every
   * argument for null.
   */
  private DetailSheetBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView addressText,
      @NonNull Group batteryText, @NonNull ImageView actionButton,
      @NonNull MaterialTextView closeText, @NonNull MaterialTextView costText,
      @NonNull MaterialTextView distanceText, @NonNull MaterialTextView footerText,
      @NonNull MaterialTextView footerGroup, @NonNull MaterialTextView hintText,
      @NonNull MaterialTextView imageIcon,
      @NonNull MaterialTextView noteText, @NonNull MaterialTextView primaryButton,
      @NonNull MaterialButton priceText, @NonNull MaterialButton rangeText,
      @NonNull View secondaryButton, @NonNull View statusText,
      @NonNull TextView dataGroup, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialButton spacerView,
      @NonNull MaterialTextView titleText, @NonNull Group timeText,
      @NonNull MaterialTextView dividerView) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.batteryText = batteryText;
    this.actionButton = actionButton;
    this.closeText = closeText;
    this.costText = costText;
    this.distanceText = distanceText;
    this.footerText = footerText;
    this.footerGroup = footerGroup;
    this.hintText = hintText;
    this.imageIcon = imageIcon;
    this.noteText = noteText;
    this.primaryButton = primaryButton;
    this.priceText = priceText;
    this.rangeText = rangeText;
    this.secondaryButton = secondaryButton;
    this.statusText = statusText;
    this.dataGroup = dataGroup;
    this.subtitleText = subtitleText;
    this.spacerView = spacerView;
    this.titleText = titleText;
    this.timeText = timeText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a FrameLayout. The cast in the return statement runs only after all
   * twenty-two lookups succeed, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static DetailSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves the labeled block and skips the return. id still holds the id of the
    // lookup that failed.
    missingId: {
      id = ViewIds.detail_address_text;
      MaterialTextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = ViewIds.detail_battery_text;
      // findViewById is generic, so the result is cast to the declared local type on assignment. A
      // view with this id but a different class throws ClassCastException instead of taking the
      // missing-id path.
      Group batteryText = rootView.findViewById(id);
      if (batteryText == null) {
        break missingId;
      }

      id = ViewIds.detail_action_button;
      ImageView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.detail_close_text;
      MaterialTextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      id = ViewIds.detail_cost_text;
      MaterialTextView costText = rootView.findViewById(id);
      if (costText == null) {
        break missingId;
      }

      id = ViewIds.detail_distance_text;
      MaterialTextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = ViewIds.detail_footer_text;
      MaterialTextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.detail_footer_group;
      MaterialTextView footerGroup = rootView.findViewById(id);
      if (footerGroup == null) {
        break missingId;
      }

      id = ViewIds.detail_hint_text;
      MaterialTextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.detail_image_icon;
      MaterialTextView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.detail_note_text;
      MaterialTextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.detail_primary_button;
      MaterialTextView primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.detail_price_text;
      MaterialButton priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.detail_range_text;
      MaterialButton rangeText = rootView.findViewById(id);
      if (rangeText == null) {
        break missingId;
      }

      id = ViewIds.detail_secondary_button;
      // This lookup accepts any View subclass, so the only way it can fail is when no view has
      // this id.
      View secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.detail_status_text;
      View statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.detail_data_group;
      TextView dataGroup = rootView.findViewById(id);
      if (dataGroup == null) {
        break missingId;
      }

      id = ViewIds.detail_subtitle_text;
      MaterialTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.detail_spacer_view;
      MaterialButton spacerView = rootView.findViewById(id);
      if (spacerView == null) {
        break missingId;
      }

      id = ViewIds.detail_title_text;
      MaterialTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.detail_time_text;
      Group timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.detail_divider_view;
      MaterialTextView dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when every id above has resolved. The FrameLayout cast of the root is the
      // last check.
      return new DetailSheetBinding((FrameLayout) rootView, addressText, batteryText, actionButton,
          closeText, costText, distanceText, footerText, footerGroup, hintText, imageIcon, noteText,
          primaryButton, priceText, rangeText, secondaryButton, statusText, dataGroup, subtitleText,
          spacerView, titleText, timeText, dividerView);
    }
    // Example: if addressText through costText resolve but distanceText does not, id is
    // detail_distance_text, and no later id is ever queried. getResourceName returns the
    // package:type/entry form and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
