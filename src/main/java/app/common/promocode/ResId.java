package app.common.promocode;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class ResId {
    public static final int referralCodeId = R.id.referralCodeId;
    public static final int applyButtonId = R.id.applyButtonId;
    public static final int shareButtonId = R.id.shareButtonId;
}
