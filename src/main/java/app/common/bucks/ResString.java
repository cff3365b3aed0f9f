/*
 * Holds one string id under a local name; it equals R.string.promoCodeMessage.
 */
package app.common.bucks;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class ResString {
    public static final int promoCodeMessage = R.string.promoCodeMessage;
}
