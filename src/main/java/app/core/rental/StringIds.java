package app.core.rental;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class StringIds {
    public static final int quantityLabel = R.string.quantityLabel;
    public static final int rewardReachedLabel = R.string.rewardReachedLabel;
    public static final int rewardPendingTitle = R.string.rewardPendingTitle;
    public static final int rewardPendingLabel = R.string.rewardPendingLabel;
}
