/*
 * Named int constants for string entries, each copied from the R string entry of the same name; a
 * StringIds class with other fields also sits in app.core.trucker, so the import decides which set
 * a caller sees.
 */
package app.main.trucker;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class StringIds {
    public static final int batteryLocked = R.string.batteryLocked;
    public static final int batteryUnlocked = R.string.batteryUnlocked;
    public static final int deployed = R.string.deployed;
    public static final int pickedUp = R.string.pickedUp;
    public static final int rideEnded = R.string.rideEnded;
    public static final int rideStarted = R.string.rideStarted;
    public static final int broken = R.string.broken;
    public static final int lost = R.string.lost;
    public static final int inRepair = R.string.inRepair;
    public static final int beyondRepair = R.string.beyondRepair;
    public static final int vandalized = R.string.vandalized;
}
