/*
 * Shows the end-of-ride lock summary for a Receipt2 taken from the fragment arguments. onCreate
 * gets the LockViewModel and reads the receipt, and onStart shows a one-time earned-amount dialog.
 * onViewCreated fills the vehicle icon, loyalty banner and total, asks for an app review and wires
 * the buttons, while observeViewModel shows or hides the package group from the view model's
 * LiveData. The thumbsRated and receiptShown flags make the rating and the dialog one-shot per
 * fragment instance. The hosting activity gets RESULT_OK only when a request with code 11601
 * returns OK.
 */
package com.fentetix.rental.presentation.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.receipt.Product;
import com.fentetix.bolt.domain.model.receipt.Receipt2;
import com.fentetix.bolt.domain.model.ride.RideDto;
import com.fentetix.rental.presentation.loyalty.info.LoyaltyInfoActivity;
import com.fentetix.rental.presentation.widget.LoyaltyVerticalBannerView;

import app.extensions.FragmentDialogExtensionsKt;
import app.extensions.LiveDataExtensionsKt;
import app.receipt.ui.ReceiptDialog;
import app.data.cache.DataStorage;
import app.intercom.FeatureFlags;
import app.intercom.ReviewPrompter;
import analytics.AppScreen;
import app.ui.base.ViewModelFragment;
import app.ui.dialog.InfoImageBorderedDialog;
import app.ui.ext.CurrencyKt;
import app.ui.ext.NavigationKt;
import app.ui.ext.ViewKt;
import app.model.VehicleModel;
import app.core.rental.Drawables;
import app.core.rental.Layouts;
import app.core.rental.Strings;
import app.ui.binding6.LoyaltyBannerBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;
import java.util.List;

public final class LockFragment extends ViewModelFragment<LockViewModel, LoyaltyBannerBinding> { 
  /**
   * Set by the first thumb tap; updateThumbs ignores every later tap.
   */
  private boolean thumbsRated;
  /**
   * Stops onStart from showing the earned dialog again when the fragment restarts.
   */
  private boolean receiptShown;
  private final AppScreen scooterType = AppScreen.LOCK_SCOOTER;
  /**
   * Null when the arguments are missing or hold something other than a Receipt2; every reader
   * checks for null.
   */
  private Receipt2 receipt;

  public LockFragment() {
    super(Layouts.fragmentLock);
  }

  @Override
  protected AppScreen getPendingMessage() {
    return scooterType;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful return for request code 11601 counts; other request codes and cancelled
    // results change nothing here.
    if (resultCode == android.app.Activity.RESULT_OK && requestCode == 11601) {
      LoyaltyBannerBinding b = getBinding();
      Group softDismiss = b.lockPackageGroup;
      Intrinsics.checkNotNullExpressionValue(softDismiss, "b.lockPackageGroup");
      // Hides the package offer once that request has succeeded.
      ViewKt.makeGone(softDismiss);
      Activity activity = getActivity();
      if (activity != null) {
        // Sets RESULT_OK without finishing, so LockActivity's caller receives it when the screen
        // later finishes.
        activity.setResult(-1);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Scoped to this fragment, so the same view model and its availability request survive
    // configuration changes.
    ViewModel viewModel = new ViewModelProvider(this).get(LockViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ockViewModel::class.java)");
    setViewModel((LockViewModel) viewModel);
    Bundle bundle = getArguments();
    Object object = null;
    Serializable data = null;
    if (bundle != null) {
      data = bundle.getSerializable(KEY_RECEIPT);
    }
    // The instanceof test turns a null bundle, a missing key or a value of another type into a
    // null receipt instead of a ClassCastException.
    if (data instanceof Receipt2) {
      object = data;
    }

    receipt = (Receipt2) object;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The amount comes from the receipt's tax total and is passed to formatIntCentsAsAmount. With
    // no receipt, or a total of 0, no dialog appears.
    int balance = 0;
    Receipt2 receipt = this.receipt;
    if (receipt != null) {
      balance = receipt.getTaxTotal();
    }
    // onStart runs on every return to the screen, so receiptShown keeps the dialog to one showing
    // for this fragment instance.
    if (balance != 0 && !receiptShown) {
      showBucksEarnedDialog(balance);
      receiptShown = true;
    }
  }

  /**
   * Builds an InfoImageBorderedDialog with a close icon, the bucks icon, a title, the formatted
   * amount in its message and a positive button, and shows it under the dialog's shared tag.
   */
  private final void showBucksEarnedDialog(int earnedMoney) {
    String message = getString(Strings.bucksEarnedMessage, new Object[]{CurrencyKt.formatIntCentsAsAmount$default(earnedMoney, null, 1, null)});
    Intrinsics.checkNotNullExpressionValue(message, "getString(\n            R…tCentsAsMoney()\n        )");
    InfoImageBorderedDialog.Builder builder = new InfoImageBorderedDialog.Builder();
    builder.setType(AppScreen.BUCKS_EARNED);
    builder.setShowCloseIcon(true);
    builder.setTitle(getString(Strings.bucksEarnedTitle));
    builder.setIconId(Drawables.bucksIcon);
    builder.setText(message);
    builder.setPositiveButtonText(getString(Strings.positiveButtonText));
    InfoImageBorderedDialog dialog = builder.build();
    showDialogFragment(dialog, InfoImageBorderedDialog.Companion.getDialogTag());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Runs for each new view, so the review prompt inside bindReceipt is requested again whenever
    // the view is recreated.
    bindReceipt();
    bindClickListeners();
  }

  private final void bindReceipt() {
    LoyaltyBannerBinding b = getBinding();
    Receipt2 receipt = this.receipt;

    List<Product> list;
    {
      // The vehicle type comes from the ride of the first product. It stays null when the receipt,
      // the product list or that ride is missing, or when the list is empty.
      String vehicleType = null;
      if (receipt != null) {
        list = receipt.getProducts();
        if (list != null) {
          Product product = CollectionsKt.firstOrNull(list);
          if (product != null) {
            RideDto ride = product.getRide();
            if (ride != null) {
              vehicleType = ride.getVehicleType();
            }
          }
        }
      }

      // fromName receives null in any of those cases, and the icon uses whatever model it returns.
      VehicleModel vm = VehicleModel.FACTORY.fromName(vehicleType);
      b.iconView.setImageResource(vm.getImageRes());
    }

    Receipt2 receipt2 = this.receipt;
    // The loyalty banner appears only for a settled receipt, filled with the current user's
    // loyalty stats, or null when no user state is stored; otherwise it is gone.
    if (receipt2 != null && receipt2.isSettled()) {
      LoyaltyVerticalBannerView sb = b.lockLoyaltyView;
      UserState2 user = DataStorage.INSTANCE.getCurrentUserState();
      sb.setReward(user != null ? user.getLoyaltyStats() : null);
    } else {
      LoyaltyVerticalBannerView sb = b.lockLoyaltyView;
      Intrinsics.checkNotNullExpressionValue(sb, "lockLoyaltyView");
      ViewKt.makeGone(sb);
    }

    Receipt2 receipt3 = this.receipt;
    // The total is formatted from getTotalAmount; with no receipt the format argument is null.
    b.receiptTotal.setText(getString(Strings.receiptTotalFormat, new Object[]{receipt3 != null
        ? CurrencyKt.formatIntCentsAsAmount$default(receipt3.getTotalAmount(), null, 1, null) : null}));
    showRatingPrompt();
  }

  private final void bindClickListeners() {
    LoyaltyBannerBinding b = getBinding();
    // The close icon and the lockClose button both just finish the activity, keeping any result
    // set earlier in onActivityResult.
    ImageButton closeButton = b.closeBtn;
    Intrinsics.checkNotNullExpressionValue(closeButton, "closeBtn");
    final class CloseClick extends Lambda implements Function1 {
      public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Activity activity = LockFragment.this.getActivity();
        if (activity != null) {
          activity.finish();
        }
      }

      @Override
      public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
      }

      CloseClick() {
        super(1);
      }
    }
    // Mask 1 keeps the default debounce delay.
    ViewKt.setOnDebouncedClickListener(closeButton, (long) 0, new CloseClick(), 1, null);
    MaterialButton lockClose = b.lockClose;
    Intrinsics.checkNotNullExpressionValue(lockClose, "lockClose");
    final class CtaClick extends Lambda implements Function1 {
      public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Activity activity = LockFragment.this.getActivity();
        if (activity != null) {
          activity.finish();
        }
      }

      @Override
      public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
      }

      CtaClick() {
        super(1);
      }
    }
    ViewKt.setOnDebouncedClickListener(lockClose, (long) 0, new CtaClick(), 1, null);
    ImageButton thumbDown = b.thumbDown;
    Intrinsics.checkNotNullExpressionValue(thumbDown, "thumbDown");
    final class ThumbDownClick extends Lambda implements Function1 {
      public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        LockFragment.this.updateThumbs(false);
      }

      @Override
      public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
      }

      ThumbDownClick() {
        super(1);
      }
    }
    ViewKt.setOnDebouncedClickListener(thumbDown, (long) 0, new ThumbDownClick(), 1, null);
    ImageButton thumbUp = b.thumbUp;
    Intrinsics.checkNotNullExpressionValue(thumbUp, "thumbUp");
    final class ThumbUpClick extends Lambda implements Function1 {
      public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        LockFragment.this.updateThumbs(true);
      }

      @Override
      public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
      }

      ThumbUpClick() {
        super(1);
      }
    }
    ViewKt.setOnDebouncedClickListener(thumbUp, (long) 0, new ThumbUpClick(), 1, null);
    View lockPackageBg = b.lockPackageBg;
    Intrinsics.checkNotNullExpressionValue(lockPackageBg, "lockPackageBg");
    final class PackageBackgroundClick extends Lambda implements Function1 {
      public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Tapping the package background starts the view model's onLockOpened flow, which sends an
        // analytics event and then runs the payment action.
        LockFragment.this.getViewModel().onLockOpened();
      }

      @Override
      public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
      }

      PackageBackgroundClick() {
        super(1);
      }
    }
    ViewKt.setOnDebouncedClickListener(lockPackageBg, (long) 0, new PackageBackgroundClick(), 1, null);
    LoyaltyVerticalBannerView sb = b.lockLoyaltyView;
    Intrinsics.checkNotNullExpressionValue(sb, "lockLoyaltyView");
    final class LoyaltyClick extends Lambda implements Function1 {
      public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Opens LoyaltyInfoActivity from this fragment. The banner only takes taps while visible,
        // which means only for settled receipts.
        NavigationKt.start(LockFragment.this, LoyaltyInfoActivity.class);
      }

      @Override
      public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
      }

      LoyaltyClick() {
        super(1);
      }
    }
    ViewKt.setOnDebouncedClickListener(sb, (long) 0, new LoyaltyClick(), 1, null);
    MaterialButton showFullReceipt = b.showFullReceipt;
    Intrinsics.checkNotNullExpressionValue(showFullReceipt, "showFullReceipt");
    final class ReceiptClick extends Lambda implements Function1 {
      public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Receipt2 receipt = LockFragment.this.receipt;
        // With no receipt the button does nothing. Otherwise the full receipt opens in a dialog on
        // the child fragment manager, so that dialog belongs to this fragment.
        if (receipt != null) {
          ReceiptDialog.Companion receiptDialogFactory = ReceiptDialog.Companion;
          ReceiptDialog receiptDialog = receiptDialogFactory.newInstance(receipt);
          FragmentManager childFragmentManager = LockFragment.this.getChildFragmentManager();
          Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
          FragmentDialogExtensionsKt.showDialog(childFragmentManager, receiptDialog, receiptDialogFactory.getDialogTag());
        }
      }

      @Override
      public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
      }

      ReceiptClick() {
        super(1);
      }
    }
    ViewKt.setOnDebouncedClickListener(showFullReceipt, (long) 0, new ReceiptClick(), 1, null);
  }

  private final void updateThumbs(boolean thumbsUp) {
    // The first tap wins: thumbsRated is set before any change to the views, so a second tap in
    // either direction is ignored.
    if (thumbsRated) return;
    thumbsRated = true;
    // Thumbs up selects the up icon and unselects the down icon; thumbs down does the reverse.
    getBinding().thumbDown.setImageResource(thumbsUp? Drawables.thumbDownUnselected : Drawables.thumbDownSelected);
    getBinding().thumbUp.setImageResource(thumbsUp? Drawables.thumbUpSelected : Drawables.thumbUpUnselected);
    // A thumbs down also shows a toast and opens the help chat; a thumbs up does nothing more.
    if (!thumbsUp) {
      NavigationKt.toastResource(this, Strings.thumbsDownToast);
      NavigationKt.openHelpChat(this);
    }
  }
  private final void showRatingPrompt() {
    // Skips the prompt once the app is recorded as rated.
    if (FeatureFlags.INSTANCE.hasRatedApp()) return;
    ReviewPrompter reviewPrompter = ReviewPrompter.instance;
    // requireActivity throws if the fragment is not attached. The only caller is bindReceipt,
    // reached from onViewCreated, when the fragment is attached.
    FragmentActivity activity = this.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    // Callback handed to ReviewPrompter; when invoked it saves the rated state through
    // LockViewModel.markHasRated.
    final class RatingAction extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        markRated();
        return Unit.INSTANCE;
      }

      public final void markRated() {
        LockFragment.this.getViewModel().markHasRated();
      }

      RatingAction() {
        super(0);
      }
    }
    reviewPrompter.requestReview(activity, new RatingAction());
  }

  @Override
  public LoyaltyBannerBinding inflateBinding(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Bound to the view inflated from Layouts.fragmentLock, passed to the super constructor.
    LoyaltyBannerBinding b = LoyaltyBannerBinding.bind(view);
    Intrinsics.checkNotNullExpressionValue(b, "FragmentLockBinding.bind(view)");
    return b;
  }
  
  @Override
  protected void observeViewModel() {
    super.observeViewModel();
    final class VisibilityObserver extends Lambda implements Function1 {
      /**
       * Maps the LiveData value to View.VISIBLE (0) for true and View.GONE (8) for false; a null
       * value fails the not-null check.
       */
      public final void invoke(Boolean visible) {
        View lockPackageGroup = LockFragment.this.getBinding().lockPackageGroup;
        Intrinsics.checkNotNullExpressionValue(lockPackageGroup, "b.lockPackageGroup");
        Intrinsics.checkNotNullExpressionValue(visible, "visible");
        lockPackageGroup.setVisibility(visible.booleanValue() ? 0 : 8);
      }

      @Override
      public Object invoke(Object o) {
        invoke((Boolean) o);
        return Unit.INSTANCE;
      }

      VisibilityObserver() {
        super(1);
      }
    }
    // Availability is requested when the view model is built; this observer only reflects the
    // value the view model posts.
    LiveDataExtensionsKt.safeObserve(getViewModel().getArePackagesAvailable(), this, new VisibilityObserver());
  }

  public static final LockFragmentFactory Companion = new LockFragmentFactory(null);

  public static final class LockFragmentFactory {

    private LockFragmentFactory() {}

    /**
     * The bundle becomes the fragment's arguments unchanged; a null bundle leaves the fragment
     * with no receipt.
     */
    public final LockFragment newInstance(Bundle bundle) {
      LockFragment fragment = new LockFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    public LockFragmentFactory(DefaultConstructorMarker marker) {
      this();
    }

  }

  /**
   * Package-private key shared by LockActivity's launcher, which writes the receipt, and onCreate,
   * which reads it.
   */
  static final String KEY_RECEIPT = "KEY_RECEIPT";
}
