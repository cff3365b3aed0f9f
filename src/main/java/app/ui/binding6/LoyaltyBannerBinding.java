/*
 * Wraps an inflated layout rooted in a ConstraintLayout, binding twenty-one child views: two
 * barriers, two guidelines, a group, seven text views, five buttons, two images, a plain divider
 * view and a LoyaltyVerticalBannerView. bind looks them up one at a time through ViewIds, nesting
 * each check so the binding is built only once every view is present, and otherwise throws naming
 * the first ID that returned null. Nine views are also exposed under a second field name holding
 * the same object, so reading or changing either field touches one view.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.res.ids.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.fentetix.rental.presentation.widget.LoyaltyVerticalBannerView;

public final class LoyaltyBannerBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    /**
     * Barrier, Guideline and Group are ConstraintLayout helper objects; bind finds them by ID like
     * any other child.
     */
    public final Barrier topBarrier;
    /**
     * Resolved from ViewIds.iconImage.
     */
    public final ImageView iconView;
    public final ImageButton closeButton;
    /**
     * Same ImageButton object as closeButton; the constructor assigns one parameter to both
     * fields.
     */
    public final ImageButton closeBtn;
    /**
     * Resolved from ViewIds.titleLabel, not from ViewIds.titleText.
     */
    public final TextView titleText;
    public final Guideline topGuideline;
    /**
     * Resolved from ViewIds.bottomGuideline.
     */
    public final Guideline startGuideline;
    public final MaterialButton ctaButton;
    /**
     * Same MaterialButton object as ctaButton.
     */
    public final MaterialButton lockClose;
    public final LoyaltyVerticalBannerView bannerView;
    /**
     * Same banner view object as bannerView.
     */
    public final LoyaltyVerticalBannerView lockLoyaltyView;
    /**
     * Typed as plain View, so bind accepts whatever view type carries this ID.
     */
    public final View dividerView;
    /**
     * Same object as dividerView.
     */
    public final View lockPackageBg;
    /**
     * Resolved from ViewIds.counterText.
     */
    public final TextView subtitleText;
    public final Group itemGroup;
    /**
     * Same Group object as itemGroup.
     */
    public final Group lockPackageGroup;
    public final ImageView badgeImage;
    public final TextView captionText;
    public final TextView infoText;
    public final TextView detailText;
    public final TextView valueText;
    /**
     * Same TextView object as valueText.
     */
    public final TextView receiptTotal;
    public final MaterialButton promoButton;
    /**
     * Same MaterialButton object as promoButton.
     */
    public final MaterialButton showFullReceipt;
    public final ImageButton leftButton;
    /**
     * Same ImageButton object as leftButton.
     */
    public final ImageButton thumbDown;
    public final ImageButton rightButton;
    /**
     * Same ImageButton object as rightButton.
     */
    public final ImageButton thumbUp;
    public final Barrier bottomBarrier;
    public final TextView legalText;

    /**
     * Takes one argument per distinct view and fills the nine alias fields from those same
     * arguments, so each pair refers to a single object and no extra lookup is done.
     */
    private LoyaltyBannerBinding(ConstraintLayout rootLayout, Barrier topBarrier, ImageView iconView, ImageButton closeButton, TextView titleText, Guideline topGuideline, Guideline startGuideline, MaterialButton ctaButton, LoyaltyVerticalBannerView bannerView, View dividerView, TextView subtitleText, Group itemGroup, ImageView badgeImage, TextView captionText, TextView infoText, TextView detailText, TextView valueText, MaterialButton promoButton, ImageButton leftButton, ImageButton rightButton, Barrier bottomBarrier, TextView legalText) {
        this.rootLayout = rootLayout;
        this.topBarrier = topBarrier;
        this.iconView = iconView;
        this.closeButton = closeButton;
        this.closeBtn = closeButton;
        this.titleText = titleText;
        this.topGuideline = topGuideline;
        this.startGuideline = startGuideline;
        this.ctaButton = ctaButton;
        this.lockClose = ctaButton;
        this.bannerView = bannerView;
        this.lockLoyaltyView = bannerView;
        this.dividerView = dividerView;
        this.lockPackageBg = dividerView;
        this.subtitleText = subtitleText;
        this.itemGroup = itemGroup;
        this.lockPackageGroup = itemGroup;
        this.badgeImage = badgeImage;
        this.captionText = captionText;
        this.infoText = infoText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.receiptTotal = valueText;
        this.promoButton = promoButton;
        this.showFullReceipt = promoButton;
        this.leftButton = leftButton;
        this.thumbDown = leftButton;
        this.rightButton = rightButton;
        this.thumbUp = rightButton;
        this.bottomBarrier = bottomBarrier;
        this.legalText = legalText;
    }

    /**
     * Twenty-one lookups run in this fixed order, each guarded by a null check; the first null
     * ends the chain with id still holding that view's ID, so with both closeButton and legalText
     * missing, only closeButton is reported.
     */
    public static LoyaltyBannerBinding bind(View rootView) {
        int id = ViewIds.topBarrier;
        // Each cast throws ClassCastException if the view under that ID has a different type, and
        // that exception replaces the missing-view message.
        Barrier topBarrier = (Barrier) rootView.findViewById(id);
        if (topBarrier != null) {
            id = ViewIds.iconImage;
            ImageView iconView = (ImageView) rootView.findViewById(id);
            if (iconView != null) {
                id = ViewIds.closeButton;
                ImageButton closeButton = (ImageButton) rootView.findViewById(id);
                if (closeButton != null) {
                    id = ViewIds.titleLabel;
                    TextView titleText = (TextView) rootView.findViewById(id);
                    if (titleText != null) {
                        id = ViewIds.topGuideline;
                        Guideline topGuideline = (Guideline) rootView.findViewById(id);
                        if (topGuideline != null) {
                            id = ViewIds.bottomGuideline;
                            // The view found under bottomGuideline becomes the startGuideline
                            // parameter, so callers reach it only by that field name.
                            Guideline startGuideline = (Guideline) rootView.findViewById(id);
                            if (startGuideline != null) {
                                id = ViewIds.ctaButton;
                                MaterialButton ctaButton = (MaterialButton) rootView.findViewById(id);
                                if (ctaButton != null) {
                                    id = ViewIds.bannerView;
                                    // The cast requires the view under bannerView to be a
                                    // LoyaltyVerticalBannerView or a subclass of it.
                                    LoyaltyVerticalBannerView bannerView = (LoyaltyVerticalBannerView) rootView.findViewById(id);
                                    if (bannerView != null) {
                                        id = ViewIds.dividerView;
                                        // No cast here, so this lookup can only stop the chain
                                        // when the ID is absent from the layout.
                                        View dividerView = rootView.findViewById(id);
                                        if (dividerView != null) {
                                            id = ViewIds.counterText;
                                            // The view under counterText supplies the subtitleText
                                            // field.
                                            TextView subtitleText = (TextView) rootView.findViewById(id);
                                            if (subtitleText != null) {
                                                id = ViewIds.itemGroup;
                                                Group itemGroup = (Group) rootView.findViewById(id);
                                                if (itemGroup != null) {
                                                    id = ViewIds.badgeImage;
                                                    ImageView badgeImage = (ImageView) rootView.findViewById(id);
                                                    if (badgeImage != null) {
                                                        id = ViewIds.captionText;
                                                        TextView captionText = (TextView) rootView.findViewById(id);
                                                        if (captionText != null) {
                                                            id = ViewIds.infoText;
                                                            TextView infoText = (TextView) rootView.findViewById(id);
                                                            if (infoText != null) {
                                                                id = ViewIds.detailText;
                                                                TextView detailText = (TextView) rootView.findViewById(id);
                                                                if (detailText != null) {
                                                                    id = ViewIds.valueText;
                                                                    TextView valueText = (TextView) rootView.findViewById(id);
                                                                    if (valueText != null) {
                                                                        id = ViewIds.promoButton;
                                                                        MaterialButton promoButton = (MaterialButton) rootView.findViewById(id);
                                                                        if (promoButton != null) {
                                                                            id = ViewIds.leftButton;
                                                                            ImageButton leftButton = (ImageButton) rootView.findViewById(id);
                                                                            if (leftButton != null) {
                                                                                id = ViewIds.rightButton;
                                                                                ImageButton rightButton = (ImageButton) rootView.findViewById(id);
                                                                                if (rightButton != null) {
                                                                                    id = ViewIds.bottomBarrier;
                                                                                    Barrier bottomBarrier = (Barrier) rootView.findViewById(id);
                                                                                    if (bottomBarrier != null) {
                                                                                        id = ViewIds.legalText;
                                                                                        TextView legalText = (TextView) rootView.findViewById(id);
                                                                                        if (legalText != null) {
                                                                                            // Reached only after all twenty-one checks pass; the
                                                                                            // root cast then assumes the layout's top view is a
                                                                                            // ConstraintLayout.
                                                                                            return new LoyaltyBannerBinding((ConstraintLayout) rootView, topBarrier, iconView, closeButton, titleText, topGuideline, startGuideline, ctaButton, bannerView, dividerView, subtitleText, itemGroup, badgeImage, captionText, infoText, detailText, valueText, promoButton, leftButton, rightButton, bottomBarrier, legalText);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last ID tried into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
