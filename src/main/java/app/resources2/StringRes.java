/*
 * Copies forty-six R.string ids into int constants: brand and vehicle names, a general error and
 * yes/no answers, upgrade and maintenance prompts, unit labels, menu item titles, legal text and
 * relative time strings. A class with the same simple name in app.pin.res holds unrelated entries,
 * so imports must name the package.
 */
package app.resources2;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class StringRes {
    /**
     * Brand entries use the brand_ prefix and vehicle model entries use the vehicle_ prefix, and
     * the field names match the resource names exactly.
     */
    public static final int brand_bolt = R.string.brand_bolt;
    public static final int brand_gotcha = R.string.brand_gotcha;
    public static final int brand_social_bicycles = R.string.brand_social_bicycles;
    public static final int vehicle_original = R.string.vehicle_original;
    public static final int vehicle_one = R.string.vehicle_one;
    public static final int vehicle_chariot = R.string.vehicle_chariot;
    public static final int vehicle_bolt2 = R.string.vehicle_bolt2;
    public static final int vehicle_bolt_bike = R.string.vehicle_bolt_bike;
    public static final int vehicle_bolt_cruiser = R.string.vehicle_bolt_cruiser;
    public static final int vehicle_ebike = R.string.vehicle_ebike;
    public static final int vehicle_gotcha_classic = R.string.vehicle_gotcha_classic;
    public static final int vehicle_gotcha_scooter = R.string.vehicle_gotcha_scooter;
    public static final int vehicle_gotcha_cruiser = R.string.vehicle_gotcha_cruiser;
    public static final int vehicle_gotcha_bike = R.string.vehicle_gotcha_bike;
    public static final int error_general = R.string.error_general;
    public static final int yes = R.string.yes;
    public static final int no = R.string.no;
    public static final int use_my_current_location = R.string.use_my_current_location;
    /**
     * The upgrade prompt strings run from newVersionAvailable to cancel, followed by the two
     * maintenance strings.
     */
    public static final int newVersionAvailable = R.string.newVersionAvailable;
    public static final int toContinueUsingAppUpgrade = R.string.toContinueUsingAppUpgrade;
    public static final int upgrade = R.string.upgrade;
    public static final int cancel = R.string.cancel;
    public static final int maintenanceTitle = R.string.maintenanceTitle;
    public static final int boltIsDownForMaintenance = R.string.boltIsDownForMaintenance;
    /**
     * MESSAGE_PREFIX, IMPERIAL_LABEL and METRIC_LABEL keep upper-case resource names, so the
     * fields match them rather than the camel-case style around them.
     */
    public static final int MESSAGE_PREFIX = R.string.MESSAGE_PREFIX;
    public static final int legal = R.string.legal;
    /**
     * IMPERIAL_LABEL and METRIC_LABEL form a pair, one string per unit system.
     */
    public static final int IMPERIAL_LABEL = R.string.IMPERIAL_LABEL;
    public static final int METRIC_LABEL = R.string.METRIC_LABEL;
    /**
     * The entries from menuItemCoupon to menuItemSettings are menu titles, some of them followed
     * by a description or subtitle string.
     */
    public static final int menuItemCoupon = R.string.menuItemCoupon;
    public static final int couponDescription = R.string.couponDescription;
    public static final int menuItemPayment = R.string.menuItemPayment;
    public static final int menuItemPasses = R.string.menuItemPasses;
    public static final int clipperCard = R.string.clipperCard;
    public static final int clipperCardSubtitle = R.string.clipperCardSubtitle;
    public static final int menuItemRideHistory = R.string.menuItemRideHistory;
    public static final int menuItemBoosterHistory = R.string.menuItemBoosterHistory;
    public static final int menuItemHelpChat = R.string.menuItemHelpChat;
    public static final int menuItemSafety = R.string.menuItemSafety;
    public static final int menuItemSettings = R.string.menuItemSettings;
    /**
     * iConfirmAndAgree, termsOfService and privacyPolicy are three separate strings rather than
     * one combined sentence.
     */
    public static final int iConfirmAndAgree = R.string.iConfirmAndAgree;
    public static final int termsOfService = R.string.termsOfService;
    public static final int privacyPolicy = R.string.privacyPolicy;
    public static final int rangeLabel = R.string.rangeLabel;
    public static final int minutesAgo = R.string.minutesAgo;
    public static final int daysAgo = R.string.daysAgo;
    public static final int hoursAgo = R.string.hoursAgo;
}
