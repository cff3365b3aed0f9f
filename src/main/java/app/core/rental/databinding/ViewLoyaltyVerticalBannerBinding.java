/*
 * Uses the same lookup scheme as the horizontal loyalty banner, but with four children and no
 * reward label. inflate creates the view tree, and bind resolves icon, title, progressBar and
 * progressTextTv by id, in that order, before building the binding. Any absent child stops the
 * lookups and raises a NullPointerException carrying that child's resource name.
 */
package app.core.rental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds view_loyalty_vertical_banner: the reward icon, title, progress bar and progress text stacked vertically.
 */
public final class ViewLoyaltyVerticalBannerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final TextView progressTextTv;

  /**
   * Only bind calls this, and only once all four lookups returned non-null views.
   */
  private ViewLoyaltyVerticalBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView title,
      @NonNull RoundCornerProgressBar progressBar, @NonNull TextView progressTextTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.progressBar = progressBar;
    this.progressTextTv = progressTextTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoyaltyVerticalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not parent, which is what
    // bind casts. The addView below attaches the root only when the caller asked for it.
    View root = inflater.inflate(R.layout.view_loyalty_vertical_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoyaltyVerticalBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break jumps past the return to the throw below, with id still set to the view that was not
    // found; for example, if only the bar is missing, id is R.id.progressBar.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundCornerProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTextTv;
      TextView progressTextTv = rootView.findViewById(id);
      if (progressTextTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ViewLoyaltyVerticalBannerBinding((ConstraintLayout) rootView, icon, title, progressBar, progressTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
