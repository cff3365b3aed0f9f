/*
 * Binds a progress card rooted in a constraint layout: an icon, a frame and a linear container, a
 * label, a rounded progress bar and three text labels. inflate produces the tree from the card
 * layout and passes it to bind. bind finds the eight children by id in order and stops at the
 * first missing one, reporting it by resource name. Otherwise it casts the root and builds the
 * binding.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.rental.LayoutIds;
import app.res.ids.ViewIds;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public final class ProgressCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  /**
   * Named by its type: this is the view with the progressFrame id, and linearLayout below is the
   * one with progressContainer.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView labelView;

  /**
   * Typed as the rounded-corner progress bar class. The view under cardProgressBar must be that
   * class or a subclass, or the assignment in bind throws.
   */
  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final TextView percentLabel;

  private ProgressCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull TextView labelView, @NonNull RoundCornerProgressBar progressBar,
      @NonNull TextView startLabel, @NonNull TextView endLabel, @NonNull TextView percentLabel) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.labelView = labelView;
    this.progressBar = progressBar;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.percentLabel = percentLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches the root itself; parent, when given, only shapes its layout
   * params. addView attaches afterwards if asked, which then requires parent to be non-null.
   */
  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutProgressCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iconImage;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.progressFrame;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.progressContainer;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.progressCardLabel;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.cardProgressBar;
      RoundCornerProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.startLabel;
      TextView startLabel = rootView.findViewById(id);
      if (startLabel == null) {
        break missingId;
      }

      id = ViewIds.endLabel;
      TextView endLabel = rootView.findViewById(id);
      if (endLabel == null) {
        break missingId;
      }

      // percentLabel comes from the legalText id rather than an id named after it. The dialog and
      // detail bindings look up the same id in their own roots.
      id = ViewIds.legalText;
      TextView percentLabel = rootView.findViewById(id);
      if (percentLabel == null) {
        break missingId;
      }

      return new ProgressCardBinding((ConstraintLayout) rootView, iconView, frameLayout,
          linearLayout, labelView, progressBar, startLabel, endLabel, percentLabel);
    }
    // Reached only by a break, so id is the first of the eight lookups that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
