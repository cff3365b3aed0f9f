/*
 * Static device helpers: one picks a connectivity observer for the running API level over the
 * system ConnectivityManager, and the other reads the ANDROID_ID value from secure settings
 * through the context's content resolver. Neither keeps any state between calls.
 */
package app.mobile.core.session.device.hardware;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;

import app.network.ConnectivityStream;
import app.network.connectivity.LegacyConnectivityObserver;
import app.network.connectivity.ValidatedConnectivityObserver;

/**
 * Device-bound helpers used while the session is set up.
 */
public final class HardwareHelper {

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private HardwareHelper() {
    }

    /**
     * The connectivity stream of this device: the validated-capability observer where the platform
     * has that capability (API 23 and up), the legacy observer below that.
     */
    public static ConnectivityStream getHardwareId(Context context) {
        // Each call builds a new observer, so a stream returned earlier is never shared with a
        // later caller.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new ValidatedConnectivityObserver(connectivityManager);
        }
        return new LegacyConnectivityObserver(connectivityManager);
    }

    /**
     * The device's ANDROID_ID.
     */
    @SuppressLint({"HardwareIds"})
    public static String getSystemId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
