/*
 * Binds the navigation drawer: its NavigationView root, list, banners, header, divider and two
 * text rows. Only bind is offered, so callers pass a view that was inflated elsewhere. The header
 * and the packages banner are wrapped by calling NavHeaderBinding.bind and PromoItemBinding.bind,
 * and their own checks run in the middle of this lookup sequence. Several public fields are second
 * names for the same objects, each pair filled from one constructor argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.fentetix.bolt.R;
import com.fentetix.rental.presentation.widget.LoyaltyBannerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DrawerBinding implements ViewBinding {

  /** The root navigation view. */
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final TextView becomeTrucker;

  @NonNull
  public final RecyclerView drawerRv;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final LoyaltyBannerView loyaltyBanner;

  /**
   * menuLoyaltyBanner holds the same LoyaltyBannerView as loyaltyBanner. That view is found under
   * the ID menuLoyaltyBanner.
   */
  public final LoyaltyBannerView menuLoyaltyBanner;
  @NonNull
  public final PromoItemBinding packagesBanner;

  /**
   * menuPackagesBannerLayout is the same PromoItemBinding object as packagesBanner, built from the
   * view whose ID is menuPackagesBannerLayout.
   */
  public final PromoItemBinding menuPackagesBannerLayout;
  @NonNull
  public final NavHeaderBinding headerLayout;

  @NonNull
  public final TextView revertUrl;

  /**
   * revertUrlTv and revertUrl refer to one TextView, found under the ID revertUrlTv.
   */
  public final TextView revertUrlTv;
  @NonNull
  public final TextView tracToken;

  /**
   * tracTokenTv and tracToken refer to one TextView, found under the ID tracTokenTv.
   */
  public final TextView tracTokenTv;
  private DrawerBinding(@NonNull NavigationView rootView, @NonNull FrameLayout bannerLayout,
      @NonNull TextView becomeTrucker, @NonNull RecyclerView drawerRv,
      @NonNull View headerDivider, @NonNull NavHeaderBinding headerLayout,
      @NonNull LoyaltyBannerView loyaltyBanner, @NonNull PromoItemBinding packagesBanner,
      @NonNull TextView revertUrl, @NonNull TextView tracToken) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.becomeTrucker = becomeTrucker;
    this.drawerRv = drawerRv;
    this.headerDivider = headerDivider;
    this.headerLayout = headerLayout;
    this.loyaltyBanner = loyaltyBanner;
    this.menuLoyaltyBanner = loyaltyBanner;
    this.packagesBanner = packagesBanner;
    this.menuPackagesBannerLayout = packagesBanner;
    this.revertUrl = revertUrl;
    this.revertUrlTv = revertUrl;
    this.tracToken = tracToken;
    this.tracTokenTv = tracToken;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bannerLayout;
      FrameLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.becomeTrucker;
      TextView becomeTrucker = rootView.findViewById(id);
      if (becomeTrucker == null) {
        break missingId;
      }

      id = R.id.drawerRv;
      RecyclerView drawerRv = rootView.findViewById(id);
      if (drawerRv == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // The header is fetched as a plain View; casting its root is left to NavHeaderBinding.bind.
      View headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }
      // If a header child is missing, NavHeaderBinding.bind throws its own NullPointerException
      // naming that child, and the drawer's later IDs are never checked. For example, a missing
      // userNameTv is reported even when tracTokenTv is also absent.
      NavHeaderBinding binding_headerLayout = NavHeaderBinding.bind(headerLayout);

      id = R.id.menuLoyaltyBanner;
      LoyaltyBannerView loyaltyBanner = rootView.findViewById(id);
      if (loyaltyBanner == null) {
        break missingId;
      }

      id = R.id.menuPackagesBannerLayout;
      View packagesBanner = rootView.findViewById(id);
      if (packagesBanner == null) {
        break missingId;
      }
      // The promo banner is nested the same way as the header: a missing child of the banner
      // throws from PromoItemBinding.bind before revertUrlTv and tracTokenTv are looked up.
      PromoItemBinding binding_packagesBanner = PromoItemBinding.bind(packagesBanner);

      id = R.id.revertUrlTv;
      TextView revertUrl = rootView.findViewById(id);
      if (revertUrl == null) {
        break missingId;
      }

      id = R.id.tracTokenTv;
      TextView tracToken = rootView.findViewById(id);
      if (tracToken == null) {
        break missingId;
      }

      // The cast to NavigationView happens last. A root of another type gives a ClassCastException
      // instead of a missing-ID message.
      return new DrawerBinding((NavigationView) rootView, bannerLayout, becomeTrucker, drawerRv,
          headerDivider, binding_headerLayout, loyaltyBanner, binding_packagesBanner, revertUrl,
          tracToken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
