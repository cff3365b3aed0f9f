/*
 * Holds one color id, the status bar color, copied from the app's R class.
 */
package app.mobility.cytalio;

import com.fentetix.bolt.R;

/**
 * Color resources named by this package's screens; each is the app's R entry.
 */
public final class ParkingZoneColorIds {
    public static final int statusBar = R.color.statusBar;
}
