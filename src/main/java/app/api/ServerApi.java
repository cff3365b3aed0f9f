/*
 * Declares server calls: RxJava reads for users, a ServerDto by AppType or URL, the server URL and
 * ServerAttributes, and observeServers, a stream of StreamEvent. Its six void methods act
 * synchronously and return nothing.
 */
package app.api;

import com.fentetix.bolt.domain.enums.AppType;
import com.fentetix.bolt.domain.model.ServerDto;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.config.ServerAttributes;
import com.fentetix.bolt.domain.model.events.StreamEvent;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface ServerApi {
    Single<UserDto> fetchCurrentUser();
    Single<UserDto> refreshUser();
    Single<UserDto> fetchUser();
    Single<ServerDto> fetchServer(AppType appType);
    Single<ServerDto> fetchServerByUrl(String serverUrl, AppType appType);
    Single<ServerDto> getServer(AppType appType);
    Single<String> getServerUrl();
    Single<ServerAttributes> getServerInfo();
    /**
     * Unlike the Single calls, this Observable can emit many events; the boolean is fixed when the
     * stream is requested.
     */
    Observable<StreamEvent> observeServers(boolean shouldConnect);
    void updateServer(ServerDto updateServer);
    void saveServer(ServerDto serverDto);
    void setServerEnabled(boolean enabled);
    void clearServer();
    void resetServer();
    void setDebugMode(boolean enabled);
}
