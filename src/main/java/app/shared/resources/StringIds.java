package app.shared.resources;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class StringIds {
    public static final int maxReached = R.string.maxReached;
    public static final int points = R.string.points;
}
