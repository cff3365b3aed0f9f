/*
 * Looks up each required child of an inflated layout by id and keeps the views as public final
 * fields, so a screen reaches them without its own findViewById calls. bind is the only way to
 * build one: it checks the ids in a fixed order and either returns a binding holding every view or
 * throws. The progress overlay is wrapped in its own FrameOnlyBinding, so its children are reached
 * through progressLayout. There is no inflate method here; the caller inflates the layout and then
 * calls bind.
 */
package app.common.promocode.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.databinding.FrameOnlyBinding;
import com.fentetix.bolt.R;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binds bucks_item_layout: the bucks title and description, the referral code and share button, the promo code entry and a progress overlay.
 */
public final class FragmentBucksBinding implements ViewBinding {

  /**
   * Private and handed out only through getRoot, typed as the ConstraintLayout that bind casts the
   * given view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView bucksTitle;

  @NonNull
  public final TextView bucksDescription;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references by id in the layout.
   */
  @NonNull
  public final Group bucksGroup;

  @NonNull
  public final TextView referralCode;

  @NonNull
  public final MaterialButton bucksButton;

  @NonNull
  public final EditText promoCode;

  @NonNull
  public final MaterialButton redeemCode;

  /**
   * A nested binding rather than a view: the overlay's own views are bound by
   * FrameOnlyBinding.bind when this binding is built.
   */
  @NonNull
  public final FrameOnlyBinding progressLayout;

  /**
   * Private, so every instance comes from bind, and every field is non-null once built.
   */
  private FragmentBucksBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView scrollView,
      @NonNull ImageView iconImage, @NonNull TextView bucksTitle,
      @NonNull TextView bucksDescription, @NonNull Group bucksGroup,
      @NonNull TextView referralCode, @NonNull MaterialButton bucksButton,
      @NonNull EditText promoCode, @NonNull MaterialButton redeemCode,
      @NonNull FrameOnlyBinding progressLayout) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.iconImage = iconImage;
    this.bucksTitle = bucksTitle;
    this.bucksDescription = bucksDescription;
    this.bucksGroup = bucksGroup;
    this.referralCode = referralCode;
    this.bucksButton = bucksButton;
    this.promoCode = promoCode;
    this.redeemCode = redeemCode;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches the given view and its descendants. The view itself must be the layout's root, since
   * it is cast to ConstraintLayout and a root of another type throws ClassCastException.
   */
  @NonNull
  public static FragmentBucksBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Finishing this block returns the binding; a break skips the return and falls through to the
    // error below.
    missingId: {
      // id is set before each lookup, so after a miss it still holds the id that was not found.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.bucksTitle;
      TextView bucksTitle = rootView.findViewById(id);
      if (bucksTitle == null) {
        break missingId;
      }

      id = R.id.bucksDescription;
      TextView bucksDescription = rootView.findViewById(id);
      if (bucksDescription == null) {
        break missingId;
      }

      id = R.id.bucksGroup;
      Group bucksGroup = rootView.findViewById(id);
      if (bucksGroup == null) {
        break missingId;
      }

      id = R.id.referralCode;
      TextView referralCode = rootView.findViewById(id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.bucksButton;
      MaterialButton bucksButton = rootView.findViewById(id);
      if (bucksButton == null) {
        break missingId;
      }

      id = R.id.promoCode;
      EditText promoCode = rootView.findViewById(id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.redeemCode;
      MaterialButton redeemCode = rootView.findViewById(id);
      if (redeemCode == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // Looked up as a plain View because FrameOnlyBinding.bind does its own lookups inside it.
      View progressLayoutView = rootView.findViewById(id);
      if (progressLayoutView == null) {
        break missingId;
      }
      FrameOnlyBinding progressLayout = FrameOnlyBinding.bind(progressLayoutView);

      return new FragmentBucksBinding((ConstraintLayout) rootView, scrollView, iconImage, bucksTitle, bucksDescription, bucksGroup, referralCode, bucksButton, promoCode, redeemCode, progressLayout);
    }
    // getResourceName gives the id in package:type/entry form, which names the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
