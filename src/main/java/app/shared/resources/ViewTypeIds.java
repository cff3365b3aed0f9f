/*
 * Holds one int alias, for the rider card layout, so callers need not import R.
 */
package app.shared.resources;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class ViewTypeIds {
    public static final int riderCard = R.layout.rider_card;
}
