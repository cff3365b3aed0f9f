/*
 * Builds a web-socket event source for a server, pointing it at the socket endpoint with the token
 * and geo id as query parameters.
 */
package app.realtime.socket;

import app.network2.OkHttpClientHolder;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

public final class SocketFactory {

    public static final SocketFactory INSTANCE = new SocketFactory();

    private SocketFactory() {
    }

    public SocketEventSource createSocket(@NotNull String baseUrl, @NotNull String token, Integer geoId) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The parts are concatenated as given, so any separator needed before "socket" must
        // already end baseUrl.
        String socketUrl = baseUrl + "socket" + "?token=" + token + "&geoId=" + geoId;
        Request build = new Request.Builder()
                .url(socketUrl)
                .build();
        return new WebSocketEventSource(OkHttpClientHolder.INSTANCE.getOkHttpClient4(), build);
    }
}
