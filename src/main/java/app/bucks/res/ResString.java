/*
 * Holds one plurals id; it is resolved with a quantity, as through getQuantityString.
 */
package app.bucks.res;

import com.fentetix.bolt.R;

/**
 * plurals named by this package's screens; each is the app's R entry.
 */
public final class ResString {
    public static final int bucksTitle = R.plurals.bucksTitle;
}
