/*
 * Gives typed, non-null access to the loyalty banner's five child views under its ConstraintLayout
 * root. inflate builds the layout and passes the new view to bind. bind looks the children up by
 * id in a fixed order and builds the binding only after every lookup succeeded; otherwise it
 * throws, naming the first id that was absent. The fields are final, so a binding stays tied to
 * the one view tree it was built from.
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
 * Binds view_loyalty_banner: the reward icon, title, progress bar and progress text.
 */
public final class ViewLoyaltyBannerBinding implements ViewBinding {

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

  @NonNull
  public final TextView rewardLabel;

  /**
   * Private, so a binding can only come from bind, after every view passed the null check.
   */
  private ViewLoyaltyBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull RoundCornerProgressBar progressBar,
      @NonNull TextView progressTextTv, @NonNull TextView rewardLabel) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.progressBar = progressBar;
    this.progressTextTv = progressTextTv;
    this.rewardLabel = rewardLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoyaltyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the layout params, yet still
    // returns the banner's own root view. With true the inflater would return parent instead, and
    // bind would fail its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.view_loyalty_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoyaltyBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. If title
    // is absent, the message ends in id/title, and progressBar, progressTextTv and rewardLabel are
    // never searched.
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

      id = R.id.rewardLabel;
      TextView rewardLabel = rootView.findViewById(id);
      if (rewardLabel == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here even when all five children exist.
      return new ViewLoyaltyBannerBinding((ConstraintLayout) rootView, icon, title, progressBar, progressTextTv, rewardLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
