/*
 * Treats a network as connected only when it offers internet capability and the system has
 * validated it.
 */
package app.network.connectivity;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Suppresses lint's API-level check for the validated capability constant.
 */
@SuppressLint({"NewApi"})
public final class ValidatedConnectivityObserver extends BaseConnectivityObserver {

    public ValidatedConnectivityObserver(ConnectivityManager connectivityManager) {
        super(connectivityManager);
    }

    @Override // app.network.connectivity.BaseConnectivityObserver
    protected boolean matchesCapabilities(NetworkCapabilities capabilities) {
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
