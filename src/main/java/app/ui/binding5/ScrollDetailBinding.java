/*
 * Gives typed, final references to eighteen views inside a NestedScrollView-rooted layout, among
 * them a ConstraintLayout panel, a Group and plain divider views. bind resolves each ID beneath
 * the given root in declaration order. The first lookup that returns null sends control out of a
 * labeled block to one throw naming that ID's resource. Only when every lookup succeeds is the
 * root cast and the private constructor called, so no view field of a built instance is null.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.resources.ids3.ViewIds;

public final class ScrollDetailBinding implements ViewBinding {

  private final NestedScrollView rootView;

  public final View headerView;

  public final TextView headerTitle;

  public final ImageView headerIcon;

  public final ImageView headerArrow;

  public final TextView panelHint;

  public final ConstraintLayout panelContent;

  public final View sectionDivider;

  /**
   * A ConstraintLayout Group: its visibility is applied to the views it references, so toggling it
   * can override visibility set on those views one by one.
   */
  public final Group sectionGroup;

  public final TextView amountText;

  public final ImageView amountIcon;

  public final ImageView amountArrow;

  public final TextView creditText;

  public final ImageView creditIcon;

  public final View footerDivider;

  public final TextView delayPrimaryLabel;

  /**
   * Typed ImageView, as is delaySecondaryLabel below, so only image APIs are reachable through
   * these two fields despite their names.
   */
  public final ImageView delayPrimaryValue;

  public final ImageView delaySecondaryLabel;

  public final TextView delaySecondaryValue;

  /**
   * Private, so instances come only from bind, whose argument order must match the order of this
   * parameter list.
   */
  private ScrollDetailBinding(
      NestedScrollView rootView,
      View headerView,
      TextView headerTitle,
      ImageView headerIcon,
      ImageView headerArrow,
      TextView panelHint,
      ConstraintLayout panelContent,
      View sectionDivider,
      Group sectionGroup,
      TextView amountText,
      ImageView amountIcon,
      ImageView amountArrow,
      TextView creditText,
      ImageView creditIcon,
      View footerDivider,
      TextView delayPrimaryLabel,
      ImageView delayPrimaryValue,
      ImageView delaySecondaryLabel,
      TextView delaySecondaryValue
  ) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.headerTitle = headerTitle;
    this.headerIcon = headerIcon;
    this.headerArrow = headerArrow;
    this.panelHint = panelHint;
    this.panelContent = panelContent;
    this.sectionDivider = sectionDivider;
    this.sectionGroup = sectionGroup;
    this.amountText = amountText;
    this.amountIcon = amountIcon;
    this.amountArrow = amountArrow;
    this.creditText = creditText;
    this.creditIcon = creditIcon;
    this.footerDivider = footerDivider;
    this.delayPrimaryLabel = delayPrimaryLabel;
    this.delayPrimaryValue = delayPrimaryValue;
    this.delaySecondaryLabel = delaySecondaryLabel;
    this.delaySecondaryValue = delaySecondaryValue;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The argument must be the NestedScrollView root itself, because findViewById searches it and
   * its descendants. A root of another type passes every lookup but fails the final cast with
   * ClassCastException.
   */
  public static ScrollDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.headerView;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds.headerTitle;
      TextView headerTitle = rootView.findViewById(id);
      // With headerTitle absent, control leaves the block here with id still equal to
      // ViewIds.headerTitle, so the later sixteen views are never looked up.
      if (headerTitle == null) {
        break missingId;
      }

      id = ViewIds.headerIcon;
      ImageView headerIcon = rootView.findViewById(id);
      if (headerIcon == null) {
        break missingId;
      }

      id = ViewIds.headerArrow;
      ImageView headerArrow = rootView.findViewById(id);
      if (headerArrow == null) {
        break missingId;
      }

      id = ViewIds.panelHint;
      TextView panelHint = rootView.findViewById(id);
      if (panelHint == null) {
        break missingId;
      }

      id = ViewIds.panelContent;
      // findViewById is generic, so assigning to ConstraintLayout needs no cast here. A view of a
      // different class under this ID throws ClassCastException instead of reaching the null
      // check.
      ConstraintLayout panelContent = rootView.findViewById(id);
      if (panelContent == null) {
        break missingId;
      }

      id = ViewIds.sectionDivider;
      View sectionDivider = rootView.findViewById(id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = ViewIds.sectionGroup;
      Group sectionGroup = rootView.findViewById(id);
      if (sectionGroup == null) {
        break missingId;
      }

      id = ViewIds.amountText;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.amountIcon;
      ImageView amountIcon = rootView.findViewById(id);
      if (amountIcon == null) {
        break missingId;
      }

      id = ViewIds.amountArrow;
      ImageView amountArrow = rootView.findViewById(id);
      if (amountArrow == null) {
        break missingId;
      }

      id = ViewIds.creditText;
      TextView creditText = rootView.findViewById(id);
      if (creditText == null) {
        break missingId;
      }

      id = ViewIds.creditIcon;
      ImageView creditIcon = rootView.findViewById(id);
      if (creditIcon == null) {
        break missingId;
      }

      id = ViewIds.footerDivider;
      View footerDivider = rootView.findViewById(id);
      if (footerDivider == null) {
        break missingId;
      }

      id = ViewIds.delayPrimaryLabel;
      TextView delayPrimaryLabel = rootView.findViewById(id);
      if (delayPrimaryLabel == null) {
        break missingId;
      }

      id = ViewIds.delayPrimaryValue;
      ImageView delayPrimaryValue = rootView.findViewById(id);
      if (delayPrimaryValue == null) {
        break missingId;
      }

      id = ViewIds.delaySecondaryLabel;
      ImageView delaySecondaryLabel = rootView.findViewById(id);
      if (delaySecondaryLabel == null) {
        break missingId;
      }

      id = ViewIds.delaySecondaryValue;
      TextView delaySecondaryValue = rootView.findViewById(id);
      if (delaySecondaryValue == null) {
        break missingId;
      }

      // Reached only with all eighteen views non-null; the root cast happens here, after the
      // lookups.
      return new ScrollDetailBinding((NestedScrollView) rootView, headerView, headerTitle,
          headerIcon, headerArrow, panelHint, panelContent, sectionDivider, sectionGroup,
          amountText, amountIcon, amountArrow, creditText, creditIcon, footerDivider,
          delayPrimaryLabel, delayPrimaryValue, delaySecondaryLabel, delaySecondaryValue);
    }
    // Turns the captured ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
