/*
 * Holds the LinearLayout root of the drawer header and its two TextViews. It is built only through
 * bind, which DrawerBinding calls on its header child. A missing child makes bind throw before any
 * binding exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the drawer header's rentalModeBalance and userNameTv.
 */
public final class NavHeaderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rentalModeBalance;

  @NonNull
  public final TextView userNameTv;

  /**
   * The constructor parameters are named modeBalance and userName, but they are stored in
   * rentalModeBalance and userNameTv.
   */
  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView modeBalance,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.rentalModeBalance = modeBalance;
    this.userNameTv = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.rentalModeBalance;
      TextView modeBalance = rootView.findViewById(id);
      if (modeBalance == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. When called from DrawerBinding, this root is the view
      // found under the drawer's headerLayout ID.
      return new NavHeaderBinding((LinearLayout) rootView, modeBalance, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
