/*
 * Switches the network client between server endpoints and manages the chosen server. A given
 * ServerDto supplies the API and tracking URLs, and device defaults apply when none is given.
 * Selection is persisted through DeviceInfo and attributes are read back from it lazily, while
 * clearing hands a config reset on the injected BoltState to SessionReset.
 */
package app.data.cache;

import app.core.util.SessionReset;
import app.intercom.DeviceInfo;
import app.network2.ApiManager;
import app.util.ColorUtils;
import bolt.state.BoltState;
import com.fentetix.bolt.domain.model.ServerDto;
import com.fentetix.bolt.domain.model.config.ServerAttributes;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class ServerStore {
    private final BoltState appConfig;

    public ServerStore(BoltState boltState) {
        Intrinsics.checkNotNullParameter(boltState, "appConfig");
        this.appConfig = boltState;
    }

    /**
     * A null server means the DeviceInfo defaults are used. Server-supplied URLs pass through
     * withTrailingSlash, while the defaults are used as stored. Both branches set the tracking URL
     * first and the base URL last.
     */
    public final void applyServerSettings(ServerDto serverDto) {
        ApiManager apiManager;
        String baseUrl;
        if (serverDto != null) {
            apiManager = ApiManager.INSTANCE;
            apiManager.setTraccarUrl(ColorUtils.withTrailingSlash(serverDto.getAttributes().getTracApiUrl()));
            baseUrl = ColorUtils.withTrailingSlash(serverDto.getAttributes().getApiUrl());
        } else {
            apiManager = ApiManager.INSTANCE;
            apiManager.setTraccarUrl(DeviceInfo.INSTANCE.getSocketUrl());
            baseUrl = DeviceInfo.INSTANCE.getBaseUrl();
        }

        apiManager.setBaseUrl(baseUrl);
    }

    public final void clearServerState() {
        SessionReset.INSTANCE.resetConfig(this.appConfig);
    }

    public final Single<ServerAttributes> getServerAttributes() {
        Single<ServerAttributes> fromCallable = Single.fromCallable(new Callable<ServerAttributes>() {
            @Override
            public ServerAttributes call() {
                // Reads DeviceInfo's server when the Single is subscribed, not when this method is
                // called.
                return DeviceInfo.INSTANCE.getServer().getAttributes();
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Single.fromCallable {\n  \u2026r.server.attributes\n    }");
        return fromCallable;
    }

    /**
     * Persists the server, as setServer does by default.
     */
    public final void selectServer(ServerDto serverDto) {
        Intrinsics.checkNotNullParameter(serverDto, "server");
        DeviceInfo.INSTANCE.setServer(serverDto, true);
    }
}
