package app.core.leaderboard;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class ResourceIds {
    public static final int optInUpdate = R.string.optInUpdate;
    public static final int profileUpdate = R.string.profileUpdate;
}
