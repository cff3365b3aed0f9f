/*
 * Collects typed, final references to the views of a LinearLayout-rooted layout: divider, icon,
 * arrow and text views grouped into coin, fiat, insurance and total sections, plus a
 * MaterialButton, a Barrier, three TopUpButton views and an included layout wrapped in a
 * CenteredToolbarBinding. bind performs thirty-three ID lookups beneath the given root in a fixed
 * order and turns the included view into its nested binding as soon as it is found. At the first
 * lookup that returns null it leaves a labeled block for one shared throw. Only after every lookup
 * succeeds is the root cast and the private constructor called.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.databinding.CenteredToolbarBinding;
import app.resources.ids3.ViewIds;
import com.google.android.material.button.MaterialButton;
import com.fentetix.payment.presentation.widget.TopUpButton;

public final class TopUpBinding implements ViewBinding {

  /**
   * Kept as LinearLayout so getRoot returns the precise type without callers casting.
   */
  private final LinearLayout rootView;

  public final View coinDivider;

  public final ImageView coinIcon;

  public final ImageView coinArrow;

  public final TextView coinCaption;

  public final TextView coinNote;

  public final TextView coinPrimaryAmount;

  public final TextView coinPrimaryLabel;

  public final View fiatDivider;

  public final TextView fiatCurrency;

  public final ImageView fiatIcon;

  public final ImageView fiatArrow;

  public final TextView fiatAmount;

  public final TextView fiatLabel;

  public final MaterialButton triggerButton;

  public final TextView infoText;

  public final TextView infoOverview;

  public final TextView insuranceCaption;

  public final View insuranceDivider;

  /**
   * A ConstraintLayout Group whose visibility is applied to the views it references, so it can
   * override visibility set on each of them.
   */
  public final Group insuranceSection;

  public final TextView insuranceValue;

  public final ImageView insuranceIcon;

  public final ImageView insuranceArrow;

  public final TextView insuranceLabel;

  public final View totalDivider;

  public final TextView totalCaption;

  public final ImageView totalIcon;

  public final ImageView totalArrow;

  public final TextView totalFiat;

  /**
   * A ConstraintLayout Barrier; ConstraintLayout computes its position from the views it
   * references.
   */
  public final Barrier bottomBarrier;

  /**
   * Built from the view found under ViewIds.summary, a different name from this field; that
   * included view has no field of its own.
   */
  public final CenteredToolbarBinding summaryBinding;

  /**
   * Three buttons of the same type, bound from three distinct IDs in first, second, third order.
   */
  public final TopUpButton firstTopUpButton;

  public final TopUpButton secondTopUpButton;

  public final TopUpButton thirdTopUpButton;

  /**
   * Private, so bind is the only caller. The thirty-four arguments are positional and must keep
   * the order of the call at the end of bind, since neighbouring parameters often share a type and
   * a swap would still compile.
   */
  private TopUpBinding(
      LinearLayout rootView,
      View coinDivider,
      ImageView coinIcon,
      ImageView coinArrow,
      TextView coinCaption,
      TextView coinNote,
      TextView coinPrimaryAmount,
      TextView coinPrimaryLabel,
      View fiatDivider,
      TextView fiatCurrency,
      ImageView fiatIcon,
      ImageView fiatArrow,
      TextView fiatAmount,
      TextView fiatLabel,
      MaterialButton triggerButton,
      TextView infoText,
      TextView infoOverview,
      TextView insuranceCaption,
      View insuranceDivider,
      Group insuranceSection,
      TextView insuranceValue,
      ImageView insuranceIcon,
      ImageView insuranceArrow,
      TextView insuranceLabel,
      View totalDivider,
      TextView totalCaption,
      ImageView totalIcon,
      ImageView totalArrow,
      TextView totalFiat,
      Barrier bottomBarrier,
      CenteredToolbarBinding summaryBinding,
      TopUpButton firstTopUpButton,
      TopUpButton secondTopUpButton,
      TopUpButton thirdTopUpButton
  ) {
    this.rootView = rootView;
    this.coinDivider = coinDivider;
    this.coinIcon = coinIcon;
    this.coinArrow = coinArrow;
    this.coinCaption = coinCaption;
    this.coinNote = coinNote;
    this.coinPrimaryAmount = coinPrimaryAmount;
    this.coinPrimaryLabel = coinPrimaryLabel;
    this.fiatDivider = fiatDivider;
    this.fiatCurrency = fiatCurrency;
    this.fiatIcon = fiatIcon;
    this.fiatArrow = fiatArrow;
    this.fiatAmount = fiatAmount;
    this.fiatLabel = fiatLabel;
    this.triggerButton = triggerButton;
    this.infoText = infoText;
    this.infoOverview = infoOverview;
    this.insuranceCaption = insuranceCaption;
    this.insuranceDivider = insuranceDivider;
    this.insuranceSection = insuranceSection;
    this.insuranceValue = insuranceValue;
    this.insuranceIcon = insuranceIcon;
    this.insuranceArrow = insuranceArrow;
    this.insuranceLabel = insuranceLabel;
    this.totalDivider = totalDivider;
    this.totalCaption = totalCaption;
    this.totalIcon = totalIcon;
    this.totalArrow = totalArrow;
    this.totalFiat = totalFiat;
    this.bottomBarrier = bottomBarrier;
    this.summaryBinding = summaryBinding;
    this.firstTopUpButton = firstTopUpButton;
    this.secondTopUpButton = secondTopUpButton;
    this.thirdTopUpButton = thirdTopUpButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the LinearLayout root itself, because findViewById searches it and its
   * descendants. Any other root type passes all lookups but fails the final cast with
   * ClassCastException.
   */
  public static TopUpBinding bind(View rootView) {
    // Tracks the ID of the latest lookup so that, after a break, it names the view that was
    // missing.
    int id;
    // Every null check breaks out of this labeled block, skipping the return and reaching the
    // throw below.
    missingId: {
      id = ViewIds.coinDivider;
      // The first lookup; its ID is what the error reports if coinDivider is absent, even when
      // later views are missing too.
      View coinDivider = rootView.findViewById(id);
      if (coinDivider == null) {
        break missingId;
      }

      id = ViewIds.coinIcon;
      ImageView coinIcon = rootView.findViewById(id);
      // Checks stop at the first null: if coinDivider is present but coinIcon is absent, id equals
      // ViewIds.coinIcon at the break and none of the remaining thirty-one views are looked up.
      if (coinIcon == null) {
        break missingId;
      }

      id = ViewIds.coinArrow;
      ImageView coinArrow = rootView.findViewById(id);
      if (coinArrow == null) {
        break missingId;
      }

      id = ViewIds.coinCaption;
      TextView coinCaption = rootView.findViewById(id);
      if (coinCaption == null) {
        break missingId;
      }

      id = ViewIds.coinNote;
      TextView coinNote = rootView.findViewById(id);
      if (coinNote == null) {
        break missingId;
      }

      id = ViewIds.coinPrimaryAmount;
      TextView coinPrimaryAmount = rootView.findViewById(id);
      if (coinPrimaryAmount == null) {
        break missingId;
      }

      id = ViewIds.coinPrimaryLabel;
      TextView coinPrimaryLabel = rootView.findViewById(id);
      if (coinPrimaryLabel == null) {
        break missingId;
      }

      id = ViewIds.fiatDivider;
      View fiatDivider = rootView.findViewById(id);
      if (fiatDivider == null) {
        break missingId;
      }

      id = ViewIds.fiatCurrency;
      TextView fiatCurrency = rootView.findViewById(id);
      if (fiatCurrency == null) {
        break missingId;
      }

      id = ViewIds.fiatIcon;
      ImageView fiatIcon = rootView.findViewById(id);
      if (fiatIcon == null) {
        break missingId;
      }

      id = ViewIds.fiatArrow;
      ImageView fiatArrow = rootView.findViewById(id);
      if (fiatArrow == null) {
        break missingId;
      }

      id = ViewIds.fiatAmount;
      TextView fiatAmount = rootView.findViewById(id);
      if (fiatAmount == null) {
        break missingId;
      }

      id = ViewIds.fiatLabel;
      TextView fiatLabel = rootView.findViewById(id);
      if (fiatLabel == null) {
        break missingId;
      }

      id = ViewIds.triggerButton;
      // findViewById is generic, so this assignment casts to MaterialButton; a different view
      // class under this ID throws ClassCastException rather than reaching the null check.
      MaterialButton triggerButton = rootView.findViewById(id);
      if (triggerButton == null) {
        break missingId;
      }

      id = ViewIds.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = ViewIds.infoOverview;
      TextView infoOverview = rootView.findViewById(id);
      if (infoOverview == null) {
        break missingId;
      }

      id = ViewIds.insuranceCaption;
      TextView insuranceCaption = rootView.findViewById(id);
      if (insuranceCaption == null) {
        break missingId;
      }

      id = ViewIds.insuranceDivider;
      View insuranceDivider = rootView.findViewById(id);
      if (insuranceDivider == null) {
        break missingId;
      }

      id = ViewIds.insuranceSection;
      Group insuranceSection = rootView.findViewById(id);
      if (insuranceSection == null) {
        break missingId;
      }

      id = ViewIds.insuranceValue;
      TextView insuranceValue = rootView.findViewById(id);
      if (insuranceValue == null) {
        break missingId;
      }

      id = ViewIds.insuranceIcon;
      ImageView insuranceIcon = rootView.findViewById(id);
      if (insuranceIcon == null) {
        break missingId;
      }

      id = ViewIds.insuranceArrow;
      ImageView insuranceArrow = rootView.findViewById(id);
      if (insuranceArrow == null) {
        break missingId;
      }

      id = ViewIds.insuranceLabel;
      TextView insuranceLabel = rootView.findViewById(id);
      if (insuranceLabel == null) {
        break missingId;
      }

      id = ViewIds.totalDivider;
      View totalDivider = rootView.findViewById(id);
      if (totalDivider == null) {
        break missingId;
      }

      id = ViewIds.totalCaption;
      TextView totalCaption = rootView.findViewById(id);
      if (totalCaption == null) {
        break missingId;
      }

      id = ViewIds.totalIcon;
      ImageView totalIcon = rootView.findViewById(id);
      if (totalIcon == null) {
        break missingId;
      }

      id = ViewIds.totalArrow;
      ImageView totalArrow = rootView.findViewById(id);
      if (totalArrow == null) {
        break missingId;
      }

      id = ViewIds.totalFiat;
      TextView totalFiat = rootView.findViewById(id);
      if (totalFiat == null) {
        break missingId;
      }

      id = ViewIds.bottomBarrier;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      // The included view is looked up like any other, but only its nested binding is kept.
      id = ViewIds.summary;
      View summaryView = rootView.findViewById(id);
      if (summaryView == null) {
        break missingId;
      }
      // Runs before the three button lookups, so anything CenteredToolbarBinding.bind throws
      // escapes uncaught and hides a missing button further down.
      CenteredToolbarBinding summaryBinding = CenteredToolbarBinding.bind(summaryView);

      id = ViewIds.firstTopUpButton;
      TopUpButton firstTopUpButton = rootView.findViewById(id);
      if (firstTopUpButton == null) {
        break missingId;
      }

      id = ViewIds.secondTopUpButton;
      TopUpButton secondTopUpButton = rootView.findViewById(id);
      if (secondTopUpButton == null) {
        break missingId;
      }

      id = ViewIds.thirdTopUpButton;
      TopUpButton thirdTopUpButton = rootView.findViewById(id);
      if (thirdTopUpButton == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded; the root cast to LinearLayout
      // happens here.
      return new TopUpBinding((LinearLayout) rootView, coinDivider, coinIcon, coinArrow,
          coinCaption, coinNote, coinPrimaryAmount, coinPrimaryLabel, fiatDivider, fiatCurrency,
          fiatIcon, fiatArrow, fiatAmount, fiatLabel, triggerButton, infoText, infoOverview,
          insuranceCaption, insuranceDivider, insuranceSection, insuranceValue, insuranceIcon,
          insuranceArrow, insuranceLabel, totalDivider, totalCaption, totalIcon, totalArrow,
          totalFiat, bottomBarrier, summaryBinding, firstTopUpButton, secondTopUpButton,
          thirdTopUpButton);
    }
    // With only thirdTopUpButton absent, id equals ViewIds.thirdTopUpButton here and the message
    // ends with that ID's full resource name. The local may share the label's name because Java
    // keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
