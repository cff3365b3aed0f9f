/*
 * Binds a progress row rooted in a constraint layout with six text views, an icon, a guideline and
 * a rounded progress bar. There is no inflate here, so the caller supplies an already built tree
 * to bind. bind looks up the nine children in order inside a labelled block and leaves at the
 * first null, keeping that id. It then throws with the id's resource name; otherwise it casts the
 * root and constructs the binding.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.res.ids.ViewIds;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView labelView;

  /**
   * A constraint helper, yet bind still treats it as required like every other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView percentView;

  /**
   * Stores each argument as given. The non-null promise on the fields depends on bind having
   * checked every lookup first.
   */
  private ProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull ImageView iconView, @NonNull TextView valueView,
      @NonNull TextView labelView, @NonNull Guideline guideline,
      @NonNull RoundCornerProgressBar progressBar, @NonNull TextView amountView,
      @NonNull TextView percentView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.valueView = valueView;
    this.labelView = labelView;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.amountView = amountView;
    this.percentView = percentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.progressTitle;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Uses the shared subtitleText id, which the dialog binding also resolves for its label
      // view. Lookups stay within each binding's own root.
      id = ViewIds.subtitleText;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.progressIcon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.progressValue;
      TextView valueView = rootView.findViewById(id);
      if (valueView == null) {
        break missingId;
      }

      id = ViewIds.progressLabel;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.progressGuideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      RoundCornerProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.progressAmount;
      TextView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = ViewIds.progressPercent;
      TextView percentView = rootView.findViewById(id);
      if (percentView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all nine lookups, so a root of another type
      // fails here and not with the missing-view message.
      return new ProgressItemBinding((ConstraintLayout) rootView, titleView, subtitleView, iconView,
          valueView, labelView, guideline, progressBar, amountView, percentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
