/*
 * Holds one color id from R, the primary color.
 */
package app.modules.payment;

import com.fentetix.bolt.R;

/**
 * Color resources named by this package's screens; each is the app's R entry.
 */
public final class ColorIds {
    public static final int primary = R.color.primary;
}
