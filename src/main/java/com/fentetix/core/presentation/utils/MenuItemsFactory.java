/*
 * Builds the ordered list of side menu entries as MarkerLabel values, each with a numeric id, an
 * icon, a localized title and an optional subtitle. Coupon always leads, and help chat, safety and
 * settings always close the list. The middle holds either booster history alone or passes,
 * payment, clipper card and ride history, filtered by the flags. Entries needed on only one branch
 * are wrapped in Lazy, so their strings load only when that branch calls getValue; the clipper,
 * help, safety and settings labels are built on every call.
 */
package com.fentetix.core.presentation.utils;

import android.content.Context;

import app.intercom.GeofenceConfig;
import app.resources2.DrawableIds;
import app.resources2.StringRes;
import app.ui.ext.CurrencyKt;
import map.marker.MarkerLabel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the side menu items list.
 *
 * <p>
 * Item IDs identify each entry for the selection handler.
 *
 * <p>
 * Conditional logic:
 * - [isBoosterOnly] → only shows booster history instead of the ride items
 * - [hasPasses] → shows the passes item above payment
 * - [clipperConfigEnabled] → shows the clipper card item, with a subtitle
 *   unless [hasClipperNumber]
 */
public final class MenuItemsFactory {

    /**
     * Reads every string through the given context, so titles come from that context's resources.
     */
    public static final List<MarkerLabel> buildMenuItems(Context context, boolean isBoosterOnly, boolean hasPasses, boolean clipperConfigEnabled, boolean hasClipperNumber) {
        Intrinsics.checkNotNullParameter(context, "context");
        List items = new ArrayList();
        // The coupon amount and currency symbol come from the shared GeofenceConfig instance and
        // are formatted into one display string.
        final String couponAmount = CurrencyKt.formatAmount(GeofenceConfig.instance.getCouponAmount(), GeofenceConfig.instance.getCurrencySymbol());
        final int couponIcon = DrawableIds.icMenuCoupon;
        // The same formatted amount is supplied as both format arguments of the coupon string.
        String couponText = context.getString(StringRes.menuItemCoupon, couponAmount, couponAmount);
        Intrinsics.checkNotNullExpressionValue(couponText, "context.getString(R.stri\u2026uponAmount, couponAmount)");
        String couponDescription = context.getString(StringRes.couponDescription);
        MarkerLabel couponItem = new MarkerLabel(1, couponIcon, couponText, couponDescription);

        // These local Function0 classes capture context, so each string is fetched at the first
        // getValue and then cached by Lazy.
        class PaymentItem extends Lambda<MarkerLabel> implements Function0<MarkerLabel>{

            PaymentItem() {
                super(0);
            }

            @Override
            public final MarkerLabel invoke() {
                int paymentIcon = DrawableIds.icMenuPayment;
                String text = context.getString(StringRes.menuItemPayment);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.menu_item_payment)");
                return new MarkerLabel(2, paymentIcon, text, null, 8, null);
            }
        }

        // Evaluated only on the non-booster branch; with isBoosterOnly true the payment string is
        // never read.
        Lazy<MarkerLabel> paymentItem = LazyKt.lazy(new PaymentItem());

        class PassesItem extends Lambda<MarkerLabel> implements Function0<MarkerLabel>{

            PassesItem() {
                super(0);
            }

            public final MarkerLabel invoke() {
                int passesIcon = DrawableIds.icMenuPasses;
                String text = context.getString(StringRes.menuItemPasses);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.menu_item_passes)");
                return new MarkerLabel(11, passesIcon, text, null, 8, null);
            }

        }

        // Built only when isBoosterOnly is false and hasPasses is true.
        Lazy<MarkerLabel> passesItem = LazyKt.lazy(new PassesItem());
        int clipperIcon = DrawableIds.icMenuClipper;
        int clipperCardRes = StringRes.clipperCard;
        String clipperTitle = context.getString(clipperCardRes);
        Intrinsics.checkNotNullExpressionValue(clipperTitle, "context.getString(R.string.clipper_card)");
        String clipperSubtitle = context.getString(StringRes.clipperCardSubtitle);
        // Both clipper variants are built up front with ids 12 and 13; at most one is added,
        // chosen by hasClipperNumber.
        var clipperWithSubtitle = new MarkerLabel(12, clipperIcon, clipperTitle, clipperSubtitle);
        String clipperTitleOnly = context.getString(clipperCardRes);
        Intrinsics.checkNotNullExpressionValue(clipperTitleOnly, "context.getString(R.string.clipper_card)");
        var clipperWithoutSubtitle = new MarkerLabel(13, clipperIcon, clipperTitleOnly, null, 8, null);

        class RideHistoryItem extends Lambda<MarkerLabel> implements Function0<MarkerLabel>{

            RideHistoryItem() {
                super(0);
            }

            public final MarkerLabel invoke() {
                int rideHistoryIcon = DrawableIds.icMenuHistory;
                String text = context.getString(StringRes.menuItemRideHistory);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.menu_item_ride_history)");
                return new MarkerLabel(3, rideHistoryIcon, text, null, 8, null);
            }

        }

        Lazy<MarkerLabel> rideHistoryItem = LazyKt.lazy(new RideHistoryItem());

        class BoosterHistoryItem extends Lambda<MarkerLabel> implements Function0<MarkerLabel>{

            BoosterHistoryItem() {
                super(0);
            }

            public final MarkerLabel invoke() {
                int boosterHistoryIcon = DrawableIds.icMenuHistory;
                String text = context.getString(StringRes.menuItemBoosterHistory);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri\u2026enu_item_booster_history)");
                return new MarkerLabel(9, boosterHistoryIcon, text, null, 8, null);
            }
        }

        // Shares the history icon with ride history but uses id 9 instead of 3, so the two entries
        // stay distinct by id.
        Lazy<MarkerLabel> boosterHistoryItem = LazyKt.lazy(new BoosterHistoryItem());
        int helpIcon = DrawableIds.icMenuHelp;
        String helpChatText = context.getString(StringRes.menuItemHelpChat);
        Intrinsics.checkNotNullExpressionValue(helpChatText, "context.getString(R.string.menu_item_help_chat)");
        var helpChatItem = new MarkerLabel(5, helpIcon, helpChatText, null, 8, null);
        int safetyIcon = DrawableIds.icMenuSafety;
        String safetyText = context.getString(StringRes.menuItemSafety);
        Intrinsics.checkNotNullExpressionValue(safetyText, "context.getString(R.string.menu_item_safety)");
        var safetyItem = new MarkerLabel(4, safetyIcon, safetyText, null, 8, null);
        int settingsIcon = DrawableIds.icMenuSettings;
        String settingsText = context.getString(StringRes.menuItemSettings);
        Intrinsics.checkNotNullExpressionValue(settingsText, "context.getString(R.string.menu_item_settings)");
        var settingsItem = new MarkerLabel(6, settingsIcon, settingsText, null, 8, null);
        items.add(couponItem);

        // Example: isBoosterOnly false, hasPasses true, clipperConfigEnabled true and
        // hasClipperNumber false give ids 1, 11, 2, 12, 3, 5, 4, 6, which is eight entries.
        // isBoosterOnly true gives 1, 9, 5, 4, 6 and ignores the other three flags.
        if (isBoosterOnly) {
            items.add(boosterHistoryItem.getValue());
        } else {
            if (hasPasses) items.add(passesItem.getValue());

            items.add(paymentItem.getValue());
            // With clipperConfigEnabled false, neither clipper label is added, whatever
            // hasClipperNumber says.
            if (clipperConfigEnabled) items.add(hasClipperNumber ? clipperWithoutSubtitle : clipperWithSubtitle);
            items.add(rideHistoryItem.getValue());
        }

        // These three close the list on both branches, so the result always holds at least five
        // entries.
        items.add(helpChatItem);
        items.add(safetyItem);
        items.add(settingsItem);

        // Returns a fresh ArrayList on each call.
        return items;
    }
}
