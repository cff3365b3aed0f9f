package app.common.rider.ridehistory;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class StringIds {
    public static final int errorRidesHistory = R.string.errorRidesHistory;
    public static final int rideHistory = R.string.rideHistory;
    public static final int rideHistoryEmpty = R.string.rideHistoryEmpty;
}
