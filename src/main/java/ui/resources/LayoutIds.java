/*
 * Aliases four layout ids from the app's R class; each constant equals the R.layout entry named in
 * its initializer.
 */
package ui.resources;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class LayoutIds {
    public static final int fabText = R.layout.fab_text;
    public static final int cardItem = R.layout.card_item;
    public static final int activityRideHistory = R.layout.activity_ride_history;
    public static final int fragmentRideHistory = R.layout.fragment_ride_history;
}
