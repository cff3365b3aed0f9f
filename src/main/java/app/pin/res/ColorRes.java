/*
 * Copies five R.color ids into int constants. deployColor, pickUpColor, batteryLockColor and
 * batteryUnlockColor match entries in IdRes and StringRes, while rentColor has no counterpart
 * there.
 */
package app.pin.res;

import com.fentetix.bolt.R;

/**
 * Color resources named by this package's screens; each is the app's R entry.
 */
public final class ColorRes {
    public static final int deployColor = R.color.deployColor;
    public static final int pickUpColor = R.color.pickUpColor;
    public static final int batteryLockColor = R.color.batteryLockColor;
    public static final int batteryUnlockColor = R.color.batteryUnlockColor;
    public static final int rentColor = R.color.rentColor;
}
