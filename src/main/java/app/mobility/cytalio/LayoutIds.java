/*
 * Holds the fragment and activity layout ids for parking hub devices, so code in this package
 * refers to them through this class.
 */
package app.mobility.cytalio;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class LayoutIds {
    public static final int fragment_parking_hub_devices = R.layout.fragment_parking_hub_devices;
    public static final int activity_parking_hub_devices = R.layout.activity_parking_hub_devices;
}
