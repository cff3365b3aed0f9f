/*
 * Binds a ConstraintLayout root that holds a RoundCornerProgressBar and a TextView. inflate
 * creates the layout without attaching it, adds it to parent when asked, and passes the root to
 * bind. bind looks up both children and throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import io.intercom.android.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoyaltyBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final TextView textTv;

  private LoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerProgressBar progressBar, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout ID comes from the fully qualified R class. Below, progressBar's ID comes from the
    // imported R and textTv's ID again from the fully qualified one.
    View root = inflater.inflate(com.fentetix.bolt.R.layout.view_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.progressBar;
      RoundCornerProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.fentetix.bolt.R.id.textTv;
      TextView textTv = rootView.findViewById(id);
      if (textTv == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null. The root must be a ConstraintLayout, or
      // the cast fails.
      return new LoyaltyBinding((ConstraintLayout) rootView, progressBar, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
