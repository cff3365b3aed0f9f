/*
 * Inflates or wraps unlock_activity and exposes its fourteen child views as typed non-null fields
 * beside the root ConstraintLayout. Both inflate overloads end in bind, which finds every child by
 * id in a fixed order and throws on the first one absent. So once an instance exists, no field
 * needs a null check. The class keeps no state beyond these references.
 */
package app.platform.rental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentetix.bolt.R;
import com.fentetix.rental.presentation.widget.QuantityView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binds unlock_activity: the vehicle to unlock (image, code, battery, sponsor), its price, quantity and deposit, and the unlock and close buttons.
 */
public final class UnlockActivityBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bikeQrTv;

  @NonNull
  public final TextView batteryTv;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so
   * showing or hiding sponsorGroup changes its members together.
   */
  @NonNull
  public final Group sponsorGroup;

  @NonNull
  public final ImageView sponsorIv;

  @NonNull
  public final TextView sponsorTv;

  /**
   * Like sponsorGroup, this is a Group, and its visibility applies to the views the layout lists
   * for it.
   */
  @NonNull
  public final Group slowRideGroup;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final QuantityView quantityView;

  @NonNull
  public final TextView securityDeposit;

  @NonNull
  public final MaterialButton unlockBtn;

  private UnlockActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeBtn,
      @NonNull ImageView heroImage, @NonNull TextView titleText, @NonNull TextView bikeQrTv,
      @NonNull TextView batteryTv, @NonNull Group sponsorGroup, @NonNull ImageView sponsorIv,
      @NonNull TextView sponsorTv, @NonNull Group slowRideGroup, @NonNull TextView priceLabel,
      @NonNull TextView priceValue, @NonNull QuantityView quantityView,
      @NonNull TextView securityDeposit, @NonNull MaterialButton unlockBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.heroImage = heroImage;
    this.titleText = titleText;
    this.bikeQrTv = bikeQrTv;
    this.batteryTv = batteryTv;
    this.sponsorGroup = sponsorGroup;
    this.sponsorIv = sponsorIv;
    this.sponsorTv = sponsorTv;
    this.slowRideGroup = slowRideGroup;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.quantityView = quantityView;
    this.securityDeposit = securityDeposit;
    this.unlockBtn = unlockBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root element's layout attributes, and the view is
   * left unattached for the caller to add.
   */
  @NonNull
  public static UnlockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only so the root gets layout parameters generated from it,
    // and attaching is done by hand afterwards. An attachToParent of true therefore needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.unlock_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still throws while the root stays added to the
    // parent.
    return bind(root);
  }

  /**
   * The id variable is written before each search, so after a break it names the first view not
   * found. For example, if closeBtn through batteryTv are found but sponsorGroup is not, the
   * message gives R.id.sponsorGroup's full resource name. findViewById also searches nested
   * descendants, so these views need not be direct children of the root.
   */
  @NonNull
  public static UnlockActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.heroImage;
      ImageView heroImage = rootView.findViewById(id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bikeQrTv;
      TextView bikeQrTv = rootView.findViewById(id);
      if (bikeQrTv == null) {
        break missingId;
      }

      id = R.id.batteryTv;
      TextView batteryTv = rootView.findViewById(id);
      if (batteryTv == null) {
        break missingId;
      }

      id = R.id.sponsorGroup;
      Group sponsorGroup = rootView.findViewById(id);
      if (sponsorGroup == null) {
        break missingId;
      }

      id = R.id.sponsorIv;
      ImageView sponsorIv = rootView.findViewById(id);
      if (sponsorIv == null) {
        break missingId;
      }

      id = R.id.sponsorTv;
      TextView sponsorTv = rootView.findViewById(id);
      if (sponsorTv == null) {
        break missingId;
      }

      id = R.id.slowRideGroup;
      Group slowRideGroup = rootView.findViewById(id);
      if (slowRideGroup == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = rootView.findViewById(id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.quantityView;
      QuantityView quantityView = rootView.findViewById(id);
      if (quantityView == null) {
        break missingId;
      }

      id = R.id.securityDeposit;
      TextView securityDeposit = rootView.findViewById(id);
      if (securityDeposit == null) {
        break missingId;
      }

      id = R.id.unlockBtn;
      MaterialButton unlockBtn = rootView.findViewById(id);
      if (unlockBtn == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded by this point. The root cast throws ClassCastException
      // if the inflated root is not a ConstraintLayout, before any binding exists.
      return new UnlockActivityBinding((ConstraintLayout) rootView, closeBtn, heroImage, titleText, bikeQrTv, batteryTv, sponsorGroup, sponsorIv, sponsorTv, slowRideGroup, priceLabel, priceValue, quantityView, securityDeposit, unlockBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
