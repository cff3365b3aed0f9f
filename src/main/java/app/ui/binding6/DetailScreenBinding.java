/*
 * Binds a detail screen whose root is a coordinator layout and exposes its twenty-three child
 * views as non-null typed fields, including two constraint groups and a guideline. Callers either
 * inflate the layout through one of two inflate overloads, both ending in bind, or call bind
 * directly on an existing tree. bind resolves each id in order inside a labelled block. The first
 * miss stops the chain and is reported by resource name; only when all succeed is the root cast
 * and the binding built.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.rental.LayoutIds;
import app.res.ids.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fentetix.rental.presentation.widget.QuantityView;

public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * A custom widget type, so the view under the quantityView id must be that class for bind to
   * assign it.
   */
  @NonNull
  public final QuantityView quantityView;

  @NonNull
  public final TextView totalLabel;

  /**
   * Group and Guideline are constraint helper views, but bind treats them as required just like
   * the visible children.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final MaterialTextView detailText;

  /**
   * Typed as plain View, so any view class carrying the detailDivider id satisfies the binding;
   * secondDivider works the same way with extraDivider.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final Group extraGroup;

  @NonNull
  public final ImageView extraIcon;

  @NonNull
  public final MaterialTextView extraText;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final MaterialButton confirmButton;

  private DetailScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView headerTitle,
      @NonNull TextView headerSubtitle, @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout bottomSheet,
      @NonNull Guideline guideline, @NonNull ImageView heroImage, @NonNull TextView priceLabel,
      @NonNull TextView priceValue, @NonNull MaterialTextView titleText,
      @NonNull QuantityView quantityView, @NonNull TextView totalLabel,
      @NonNull Group detailsGroup, @NonNull ImageView detailIcon,
      @NonNull MaterialTextView detailText, @NonNull View dividerView, @NonNull Group extraGroup,
      @NonNull ImageView extraIcon, @NonNull MaterialTextView extraText,
      @NonNull View secondDivider, @NonNull MaterialTextView footerText,
      @NonNull TextView footerLabel, @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.bottomSheet = bottomSheet;
    this.guideline = guideline;
    this.heroImage = heroImage;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.titleText = titleText;
    this.quantityView = quantityView;
    this.totalLabel = totalLabel;
    this.detailsGroup = detailsGroup;
    this.detailIcon = detailIcon;
    this.detailText = detailText;
    this.dividerView = dividerView;
    this.extraGroup = extraGroup;
    this.extraIcon = extraIcon;
    this.extraText = extraText;
    this.secondDivider = secondDivider;
    this.footerText = footerText;
    this.footerLabel = footerLabel;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. No parent is used to create the
   * root's layout params, and the root is attached nowhere.
   */
  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attachment is done afterwards by addView. The
   * parent, when given, still supplies layout params during inflation. When attachToParent is
   * true, parent must be non-null because addView is called on it directly, and bind then runs on
   * the already attached root.
   */
  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutDetailScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path can name the id whose lookup failed.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, with both closeButton and confirmButton absent, closeButton is named, because it
      // is checked third and the break happens there.
      id = ViewIds.headerTitle;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = ViewIds.headerSubtitle;
      TextView headerSubtitle = rootView.findViewById(id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = ViewIds.closeButton;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.detailContent;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomSheet;
      FrameLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The guideline field is filled from the listGuideline id.
      id = ViewIds.listGuideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.heroImage;
      ImageView heroImage = rootView.findViewById(id);
      if (heroImage == null) {
        break missingId;
      }

      id = ViewIds.priceLabel;
      TextView priceLabel = rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      id = ViewIds.priceValue;
      TextView priceValue = rootView.findViewById(id);
      if (priceValue == null) {
        break missingId;
      }

      id = ViewIds.detailTitle;
      MaterialTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.quantityView;
      QuantityView quantityView = rootView.findViewById(id);
      if (quantityView == null) {
        break missingId;
      }

      id = ViewIds.totalLabel;
      TextView totalLabel = rootView.findViewById(id);
      if (totalLabel == null) {
        break missingId;
      }

      id = ViewIds.detailsGroup;
      Group detailsGroup = rootView.findViewById(id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = ViewIds.detailIcon;
      ImageView detailIcon = rootView.findViewById(id);
      if (detailIcon == null) {
        break missingId;
      }

      // detailText is filled from the view whose id is cardFooter. The field name and the id
      // differ, so search by id when changing the layout.
      id = ViewIds.cardFooter;
      MaterialTextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.detailDivider;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.extraGroup;
      Group extraGroup = rootView.findViewById(id);
      if (extraGroup == null) {
        break missingId;
      }

      id = ViewIds.extraIcon;
      ImageView extraIcon = rootView.findViewById(id);
      if (extraIcon == null) {
        break missingId;
      }

      id = ViewIds.extraInput;
      MaterialTextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = ViewIds.extraDivider;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      MaterialTextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // footerLabel comes from the legalText id, which other bindings in this package also look up
      // for their own views. Each binding searches only its own root.
      id = ViewIds.legalText;
      TextView footerLabel = rootView.findViewById(id);
      if (footerLabel == null) {
        break missingId;
      }

      id = ViewIds.confirmButton;
      MaterialButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all twenty-three lookups pass.
      return new DetailScreenBinding((CoordinatorLayout) rootView, headerTitle, headerSubtitle,
          closeButton, contentLayout, bottomSheet, guideline, heroImage, priceLabel, priceValue,
          titleText, quantityView, totalLabel, detailsGroup, detailIcon, detailText, dividerView,
          extraGroup, extraIcon, extraText, secondDivider, footerText, footerLabel, confirmButton);
    }
    // Reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
