package app.core.rental.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentetix.bolt.R;
import com.fentetix.rental.presentation.widget.LoyaltyVerticalBannerView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_lock: the ride receipt total, the rating thumbs, the package offer and the loyalty banner shown after locking.
 */
public final class FragmentLockBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView receiptTotal;

  @NonNull
  public final MaterialButton showFullReceipt;

  @NonNull
  public final ImageButton thumbUp;

  @NonNull
  public final ImageButton thumbDown;

  @NonNull
  public final View lockPackageBg;

  @NonNull
  public final Group lockPackageGroup;

  @NonNull
  public final LoyaltyVerticalBannerView lockLoyaltyView;

  @NonNull
  public final MaterialButton lockClose;

  private FragmentLockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeBtn,
      @NonNull ImageView iconView, @NonNull TextView receiptTotal,
      @NonNull MaterialButton showFullReceipt, @NonNull ImageButton thumbUp,
      @NonNull ImageButton thumbDown, @NonNull View lockPackageBg, @NonNull Group lockPackageGroup,
      @NonNull LoyaltyVerticalBannerView lockLoyaltyView, @NonNull MaterialButton lockClose) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.iconView = iconView;
    this.receiptTotal = receiptTotal;
    this.showFullReceipt = showFullReceipt;
    this.thumbUp = thumbUp;
    this.thumbDown = thumbDown;
    this.lockPackageBg = lockPackageBg;
    this.lockPackageGroup = lockPackageGroup;
    this.lockLoyaltyView = lockLoyaltyView;
    this.lockClose = lockClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.receiptTotal;
      TextView receiptTotal = rootView.findViewById(id);
      if (receiptTotal == null) {
        break missingId;
      }

      id = R.id.showFullReceipt;
      MaterialButton showFullReceipt = rootView.findViewById(id);
      if (showFullReceipt == null) {
        break missingId;
      }

      id = R.id.thumbUp;
      ImageButton thumbUp = rootView.findViewById(id);
      if (thumbUp == null) {
        break missingId;
      }

      id = R.id.thumbDown;
      ImageButton thumbDown = rootView.findViewById(id);
      if (thumbDown == null) {
        break missingId;
      }

      id = R.id.lockPackageBg;
      View lockPackageBg = rootView.findViewById(id);
      if (lockPackageBg == null) {
        break missingId;
      }

      id = R.id.lockPackageGroup;
      Group lockPackageGroup = rootView.findViewById(id);
      if (lockPackageGroup == null) {
        break missingId;
      }

      id = R.id.lockLoyaltyView;
      LoyaltyVerticalBannerView lockLoyaltyView = rootView.findViewById(id);
      if (lockLoyaltyView == null) {
        break missingId;
      }

      id = R.id.lockClose;
      MaterialButton lockClose = rootView.findViewById(id);
      if (lockClose == null) {
        break missingId;
      }

      return new FragmentLockBinding((ConstraintLayout) rootView, closeBtn, iconView, receiptTotal, showFullReceipt, thumbUp, thumbDown, lockPackageBg, lockPackageGroup, lockLoyaltyView, lockClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
