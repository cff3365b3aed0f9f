package app.core.payment;

import com.fentetix.bolt.R;

/**
 * Dimension resources named by this package's screens; each is the app's R entry.
 */
public final class DimenIds {
    public static final int tagCornerRadius = R.dimen.tagCornerRadius;
}
