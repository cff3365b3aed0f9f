/*
 * Gives callers typed, final references to fourteen views inside a LinearLayout-rooted layout, so
 * each view is looked up once instead of on every use. The static bind method resolves the views
 * by resource ID beneath the given root in a fixed order. At the first lookup that returns null it
 * leaves a labeled block and throws with that ID's resource name. When every view is found it
 * casts the root and calls the private constructor, and getRoot hands back that same root.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.ids3.ViewIds;
import com.fentetix.core.presentation.widget.BoltTextView;

public final class BoltListBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final BoltTextView primaryText;

  public final TextView secondaryText;

  public final View divider;

  public final Barrier barrier;

  public final TextView captionText;

  public final BoltTextView valueText;

  public final RecyclerView itemList;

  public final TextView detailLabel;

  public final BoltTextView detailText;

  public final TextView subtitleText;

  public final BoltTextView noteText;

  public final TextView hintText;

  public final BoltTextView actionText;

  public final TextView actionLabel;

  /**
   * Private, so bind is the only path to an instance and every view argument has already passed
   * its null check.
   */
  private BoltListBinding(
      LinearLayout rootView,
      BoltTextView primaryText,
      TextView secondaryText,
      View divider,
      Barrier barrier,
      TextView captionText,
      BoltTextView valueText,
      RecyclerView itemList,
      TextView detailLabel,
      BoltTextView detailText,
      TextView subtitleText,
      BoltTextView noteText,
      TextView hintText,
      BoltTextView actionText,
      TextView actionLabel
  ) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.divider = divider;
    this.barrier = barrier;
    this.captionText = captionText;
    this.valueText = valueText;
    this.itemList = itemList;
    this.detailLabel = detailLabel;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.noteText = noteText;
    this.hintText = hintText;
    this.actionText = actionText;
    this.actionLabel = actionLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be the layout's LinearLayout root, because findViewById searches it and
   * its descendants. The cast at the end throws ClassCastException for any other root type, but
   * only after all lookups succeed.
   */
  public static BoltListBinding bind(View rootView) {
    // Always holds the ID of the latest lookup, so when control breaks out it identifies the
    // missing view; it is declared outside the block so the throw below can read it.
    int id;
    // A break from this labeled block skips the return and lands on the single throw, giving all
    // fourteen checks one shared error path.
    missingId: {
      id = ViewIds.primaryText;
      BoltTextView primaryText = rootView.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView secondaryText = rootView.findViewById(id);
      // Checks stop at the first null: with secondaryText and hintText both absent, id still
      // equals ViewIds.secondaryText at the break and only that view is reported.
      if (secondaryText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      BoltTextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.itemList;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIds.detailLabel;
      TextView detailLabel = rootView.findViewById(id);
      if (detailLabel == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      BoltTextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.noteText;
      BoltTextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.actionText;
      BoltTextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.actionLabel;
      TextView actionLabel = rootView.findViewById(id);
      if (actionLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view, so no view field of the new binding
      // is null.
      return new BoltListBinding((LinearLayout) rootView, primaryText, secondaryText, divider,
          barrier, captionText, valueText, itemList, detailLabel, detailText, subtitleText,
          noteText, hintText, actionText, actionLabel);
    }
    // Converts the numeric ID to its resource name for the message; the local may share the
    // label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
