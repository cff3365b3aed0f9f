/*
 * Turns ConnectivityManager network callbacks into a stream of Connected and Disconnected states.
 * Subclasses decide through matchesCapabilities which capability changes count as connected. Each
 * subscription registers its own callback, and that callback remembers the id of the last matching
 * network so that only losing that network emits Disconnected. Disposing a subscription
 * unregisters its callback.
 */
package app.network.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import app.network.ConnectivityStream;

import com.fentetix.bolt.domain.model.ConnectionState;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseConnectivityObserver implements ObservableOnSubscribe<ConnectionState>, ConnectivityStream {

    private final ConnectivityManager connectivityManager;
    private final NetworkRequest networkRequest;
    private final Observable<ConnectionState> connectivityStates;

    public BaseConnectivityObserver(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        // Only networks with internet capability reach the callback, and matchesCapabilities can
        // add further checks.
        networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        // Each subscription registers its own network callback, so several subscribers mean
        // several registrations; each callback is unregistered when its subscriber disposes.
        Observable<ConnectionState> from = Observable.create(emitter -> {
            registerCallback(emitter);
        });
        connectivityStates = from;
    }

    protected abstract boolean matchesCapabilities(NetworkCapabilities capabilities);

    private void registerCallback(final ObservableEmitter<ConnectionState> emitter) {
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {

            // Zero means that this subscription tracks no matching network.
            private final AtomicInteger lastNetworkId = new AtomicInteger();

            // Parses the network's string form as its id, falling back to its hash code
            private int networkId(Network network) {
                Integer result;
                try {
                    String s = network.toString();
                    result = Integer.parseInt(s);
                } catch (Throwable error) {
                    result = null;
                }
                Integer hashId = Integer.valueOf(network.hashCode());
                if (result == null) {
                    result = hashId;
                }
                return result.intValue();
            }

            private void handleLost(Network network) {
                // Example: network 100 matched, so the last id is 100; losing network 101 emits
                // nothing, while losing 100 resets the id to 0 and emits Disconnected once.
                if (networkId(network) == lastNetworkId.get()) {
                    lastNetworkId.set(0);
                    emitter.onNext(ConnectionState.Disconnected);
                }
            }

            @Override // android.net.ConnectivityManager.NetworkCallback
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                // Connected is emitted on every matching change, so repeats can occur; a change
                // that stops matching emits nothing and keeps the tracked id.
                if (matchesCapabilities(capabilities)) {
                    lastNetworkId.set(networkId(network));
                    emitter.onNext(ConnectionState.Connected);
                }
            }

            @Override // android.net.ConnectivityManager.NetworkCallback
            public void onLosing(Network network, int maxMsToLive) {
                handleLost(network);
            }

            @Override // android.net.ConnectivityManager.NetworkCallback
            public void onLost(Network network) {
                handleLost(network);
            }
        };

        connectivityManager.registerNetworkCallback(networkRequest, callback);
        emitter.setCancellable(() -> connectivityManager.unregisterNetworkCallback(callback));
    }

    @Override // app.network.ConnectivityStream
    public Observable<ConnectionState> observeConnectivity() {
        return connectivityStates;
    }

    /**
     * Gives subclasses access to state beyond the capabilities passed to the callback, as the
     * legacy observer's active-network check does.
     */
    protected final ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter<ConnectionState> emitter) {
        registerCallback(emitter);
    }
}
