/*
 * Gathers the vehicle-status, battery and filter colors used by this package into constants. Each
 * constant is the same int as its R entry. These are resource ids, not resolved ARGB values, so
 * callers still resolve them through a Context before drawing.
 */
package app.ui.res;

import com.fentetix.bolt.R;

/**
 * Color resources and Drawable resources named by this package's screens; each is the app's R entry.
 */
public final class ColorRes {
    /**
     * The battery and vehicle-status colors come first, each under the same name as its R.color
     * entry.
     */
    public static final int batteryLocked = R.color.batteryLocked;
    public static final int batteryUnlocked = R.color.batteryUnlocked;
    public static final int deployed = R.color.deployed;
    public static final int pickedUp = R.color.pickedUp;
    public static final int rideEnded = R.color.rideEnded;
    public static final int rideStarted = R.color.rideStarted;
    public static final int broken = R.color.broken;
    public static final int lost = R.color.lost;
    public static final int inRepair = R.color.inRepair;
    public static final int beyondRepair = R.color.beyondRepair;
    public static final int vandalized = R.color.vandalized;
    /**
     * The only drawable id in the class; every other constant here is an R.color id, so this one
     * belongs with drawable lookups.
     */
    public static final int action_bar_home = R.drawable.action_bar_home;
    public static final int boosterHistoryId = R.color.boosterHistoryId;
    public static final int c = R.color.c;
    /**
     * Despite the ic_ prefix, these ten are color ids. StringIds2 has filter_ strings with the
     * same suffixes for lost through base, but ic_filter_idle has no string of that suffix.
     */
    public static final int ic_filter_idle = R.color.ic_filter_idle;
    public static final int ic_filter_lost = R.color.ic_filter_lost;
    public static final int ic_filter_offline = R.color.ic_filter_offline;
    public static final int ic_filter_low = R.color.ic_filter_low;
    public static final int ic_filter_full = R.color.ic_filter_full;
    public static final int ic_filter_online = R.color.ic_filter_online;
    public static final int ic_filter_repair = R.color.ic_filter_repair;
    public static final int ic_filter_trucker = R.color.ic_filter_trucker;
    public static final int ic_filter_charge = R.color.ic_filter_charge;
    public static final int ic_filter_base = R.color.ic_filter_base;
}
