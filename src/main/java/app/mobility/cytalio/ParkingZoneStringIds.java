/*
 * Holds string ids for the back and next labels, each in a default and an acknowledgement form,
 * plus the parking zones and ride acknowledgement strings.
 */
package app.mobility.cytalio;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class ParkingZoneStringIds {
    public static final int backDefaultString = R.string.backDefaultString;
    public static final int backAckString = R.string.backAckString;
    public static final int nextDefaultString = R.string.nextDefaultString;
    public static final int nextAckString = R.string.nextAckString;
    public static final int parkingZones = R.string.parkingZones;
    public static final int rideAcknowledgement = R.string.rideAcknowledgement;
}
