/*
 * Holds the divider and background drawable ids from R for the payment screens.
 */
package app.mobility.payment;

import com.fentetix.bolt.R;

/**
 * Drawable resources named by this package's screens; each is the app's R entry.
 */
public final class ResourceIds {
    public static final int divider = R.drawable.divider;
    public static final int background = R.drawable.background;
}
