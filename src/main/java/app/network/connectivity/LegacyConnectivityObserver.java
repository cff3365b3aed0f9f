/*
 * Treats a network as connected when it offers internet capability and the device's active network
 * reports itself connected.
 */
package app.network.connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public final class LegacyConnectivityObserver extends BaseConnectivityObserver {

    public LegacyConnectivityObserver(ConnectivityManager connectivityManager) {
        super(connectivityManager);
    }

    private boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = getConnectivityManager().getActiveNetworkInfo();
        boolean connected = false;
        // When there is no active network, the result is false.
        if (activeNetworkInfo != null) {
            connected = activeNetworkInfo.isConnected();
        }
        return connected;
    }

    @Override // app.network.connectivity.BaseConnectivityObserver
    protected boolean matchesCapabilities(NetworkCapabilities capabilities) {
        // The connected check looks at the active network, which need not be the network whose
        // capabilities changed.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && isNetworkConnected();
    }
}
