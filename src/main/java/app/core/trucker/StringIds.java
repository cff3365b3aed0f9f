package app.core.trucker;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class StringIds {
    public static final int na = R.string.na;
    public static final int rentalDuration = R.string.rentalDuration;
    public static final int scooterInfoNotFound = R.string.scooterInfoNotFound;
    public static final int scooterInfoError = R.string.scooterInfoError;
}
