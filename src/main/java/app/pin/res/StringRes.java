/*
 * Copies six R.string ids into int constants: a code-entry title, four action titles matching the
 * actions in IdRes and ColorRes, and defaultTitle.
 */
package app.pin.res;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class StringRes {
    public static final int enterQrCodeTitle = R.string.enterQrCodeTitle;
    public static final int deployTitle = R.string.deployTitle;
    public static final int pickUpTitle = R.string.pickUpTitle;
    public static final int batteryLockTitle = R.string.batteryLockTitle;
    public static final int batteryUnlockTitle = R.string.batteryUnlockTitle;
    public static final int defaultTitle = R.string.defaultTitle;
}
