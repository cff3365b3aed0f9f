/*
 * Holds one set of four network endpoints as a mutable value object: the configuration UrlService,
 * BoltApi, SessionApi and the SocketEventSource. The constructor and every setter reject null
 * through Intrinsics checks, so each field holds a non-null reference from construction on.
 * equals, hashCode and toString are all built from the four fields. Replacing a service through a
 * setter therefore changes equality and the hash, so a holder stored as a map key or set element
 * must not be mutated while stored.
 */
package app.network2;

import app.network.api.UrlService;
import app.realtime.socket.SocketEventSource;

import bolt.api.BoltApi;
import bolt.api.SessionApi;

import kotlin.jvm.internal.Intrinsics;

/**
 * Simple container exposing the configured API services.
 */
public final class ApiHolder {

    private UrlService configurationApi;
    private BoltApi boltApi;
    private SessionApi boltTraccarApi;
    private SocketEventSource scootersWebSocket;

    /**
     * Each argument is checked before any field is assigned, so a null in any position throws and
     * no partly filled holder is ever produced.
     */
    public ApiHolder(UrlService configurationApi, BoltApi boltApi, SessionApi boltTraccarApi, SocketEventSource scootersWebSocket) {
        Intrinsics.checkNotNullParameter(configurationApi, "configurationApi");
        Intrinsics.checkNotNullParameter(boltApi, "boltApi");
        Intrinsics.checkNotNullParameter(boltTraccarApi, "boltTraccarApi");
        Intrinsics.checkNotNullParameter(scootersWebSocket, "scootersWebSocket");

        this.configurationApi = configurationApi;
        this.boltApi = boltApi;
        this.boltTraccarApi = boltTraccarApi;
        this.scootersWebSocket = scootersWebSocket;
    }

    public final BoltApi getBoltApi() {
        return boltApi;
    }

    public final SessionApi getBoltTraccarApi() {
        return boltTraccarApi;
    }

    public final UrlService getConfigurationApi() {
        return configurationApi;
    }

    public final SocketEventSource getScootersWebSocket() {
        return scootersWebSocket;
    }

    /**
     * Replaces the value that getBoltApi returns; a null argument throws, reported under the
     * parameter name <set-?>.
     */
    public final void setMainApi(BoltApi boltApi) {
        Intrinsics.checkNotNullParameter(boltApi, "<set-?>");
        this.boltApi = boltApi;
    }

    public final void setTraccarApi(SessionApi boltTraccarApi) {
        Intrinsics.checkNotNullParameter(boltTraccarApi, "<set-?>");
        this.boltTraccarApi = boltTraccarApi;
    }

    public final void setConfigurationApi(UrlService configurationApi) {
        Intrinsics.checkNotNullParameter(configurationApi, "<set-?>");
        this.configurationApi = configurationApi;
    }

    public final void setScootersWebSocket(SocketEventSource socketEventSource) {
        Intrinsics.checkNotNullParameter(socketEventSource, "<set-?>");
        this.scootersWebSocket = socketEventSource;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference short-circuits to true; otherwise the other object must be an
        // ApiHolder whose four services are pairwise equal under Intrinsics.areEqual, where null
        // equals only null.
        if (this != obj) {
            if (obj instanceof ApiHolder) {
                ApiHolder apiHolder = (ApiHolder) obj;
                if (Intrinsics.areEqual(this.configurationApi, apiHolder.configurationApi) &&
                        Intrinsics.areEqual(this.boltApi, apiHolder.boltApi) &&
                        Intrinsics.areEqual(this.boltTraccarApi, apiHolder.boltTraccarApi) &&
                        Intrinsics.areEqual(this.scootersWebSocket, apiHolder.scootersWebSocket)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {

        int result;

        final UrlService urlService = this.configurationApi;
        // Combines field hashes as ((a*31 + b)*31 + c)*31 + d in field order; for example hashes
        // 1, 2, 3 and 4 give 31, then 1023, then 31806, then 31810. Overflow simply wraps around.
        result = (urlService != null ? urlService.hashCode() : 0) * 31;

        final BoltApi boltApi = this.boltApi;
        result = (result + (boltApi != null ? boltApi.hashCode() : 0)) * 31;

        final SessionApi traccarApi = this.boltTraccarApi;
        result = (result + (traccarApi != null ? traccarApi.hashCode() : 0)) * 31;

        final SocketEventSource webSocket = this.scootersWebSocket;
        result += (webSocket != null ? webSocket.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ApiHolder(configurationApi=" + this.configurationApi + ", boltApi=" + this.boltApi + ", boltTraccarApi=" + this.boltTraccarApi + ", scootersWebSocket=" + this.scootersWebSocket + ')';
    }
}
