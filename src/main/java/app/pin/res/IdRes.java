/*
 * Copies six R.id values into int constants, each equal to the R field it names.
 */
package app.pin.res;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class IdRes {
    public static final int toolbar = R.id.toolbar;
    /**
     * deploy and pickUp point at scooterDeploy and scooterPickUp, so searching for the R entry
     * name will not find these field names.
     */
    public static final int deploy = R.id.scooterDeploy;
    public static final int pickUp = R.id.scooterPickUp;
    public static final int batteryLock = R.id.batteryLock;
    public static final int batteryUnlock = R.id.batteryUnlock;
    public static final int qrCodeReader = R.id.qrCodeReader;
}
