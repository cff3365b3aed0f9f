/*
 * Holds one text style id, hoursText, copied from the app's R class.
 */
package app.mobility.cytalio;

import com.fentetix.bolt.R;

/**
 * Style resources named by this package's screens; each is the app's R entry.
 */
public final class ParkingZoneStyleIds {
    public static final int hoursText = R.style.hoursText;
}
