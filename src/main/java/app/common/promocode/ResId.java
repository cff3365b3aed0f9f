/*
 * The local names differ from the R names: applyButtonId is R.id.redeemCode and shareButtonId is
 * R.id.bucksButton.
 */
package app.common.promocode;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class ResId {
    public static final int referralCodeId = R.id.referralCode;
    public static final int applyButtonId = R.id.redeemCode;
    public static final int shareButtonId = R.id.bucksButton;
}
