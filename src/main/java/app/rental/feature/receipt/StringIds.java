package app.rental.feature.receipt;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class StringIds {
    public static final int startPrice = R.string.startPrice;
    public static final int minutePrice = R.string.minutePrice;
    public static final int rideTime = R.string.rideTime;
    public static final int subtotal = R.string.subtotal;
    public static final int rideTotal = R.string.rideTotal;
    public static final int reward = R.string.reward;
    public static final int taxTotal = R.string.taxTotal;
    public static final int boltBucks = R.string.boltBucks;
    public static final int total = R.string.total;
}
