/*
 * Holds string resource ids for this package's error messages, history labels and filter names,
 * each equal to its R.string entry. The values are ids, not text, so a caller resolves them
 * through getString or a TextView's setText(int).
 */
package app.ui.res;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class StringIds2 {
    /**
     * Field names match their resource names exactly for the named entries here, so a rename in
     * the strings resource must be mirrored in both places.
     */
    public static final int truckerHistoryErrorMessage = R.string.truckerHistoryErrorMessage;
    public static final int menuItemBoosterHistory = R.string.menuItemBoosterHistory;
    public static final int emptyHistoryLabel = R.string.emptyHistoryLabel;
    public static final int y = R.string.y;
    public static final int w = R.string.w;
    public static final int q = R.string.q;
    public static final int r = R.string.r;
    public static final int d0 = R.string.d0;
    public static final int s = R.string.s;
    public static final int G = R.string.G;
    public static final int b = R.string.b;
    public static final int h0 = R.string.h0;
    public static final int I = R.string.I;
    public static final int H = R.string.H;
    public static final int a0 = R.string.a0;
    /**
     * One error string each for scooter info, refresh, ringing and radar. Which call shows which
     * is decided where they are used.
     */
    public static final int scooterInfoErrorMessage = R.string.scooterInfoErrorMessage;
    public static final int refreshScooterErrorMessage = R.string.refreshScooterErrorMessage;
    public static final int ringDeviceErrorMessage = R.string.ringDeviceErrorMessage;
    public static final int radar_error = R.string.radar_error;
    /**
     * filter_no_action and filter_zzz have no ic_filter_ color of the same suffix in ColorRes. The
     * other nine filter_ strings each share a suffix with a color there.
     */
    public static final int filter_no_action = R.string.filter_no_action;
    public static final int filter_zzz = R.string.filter_zzz;
    public static final int filter_lost = R.string.filter_lost;
    public static final int filter_offline = R.string.filter_offline;
    public static final int filter_low = R.string.filter_low;
    public static final int filter_full = R.string.filter_full;
    public static final int filter_online = R.string.filter_online;
    public static final int filter_repair = R.string.filter_repair;
    public static final int filter_trucker = R.string.filter_trucker;
    public static final int filter_charge = R.string.filter_charge;
    public static final int filter_base = R.string.filter_base;
}
