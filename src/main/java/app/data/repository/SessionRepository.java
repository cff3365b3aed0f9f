/*
 * Handles server selection and session users by dividing calls between a remote ServerRepository
 * and a local ServerStore. The remote source covers the event stream, server lookup by app type or
 * URL, the three user fetches and the API base URL, plus the config, logging and reset switches.
 * The store holds server attributes and the selected server. Reads return reactive types
 * unchanged, while the setters are synchronous and return nothing.
 */
package app.data.repository;

import app.api.ServerApi;
import app.data.bolt.ServerRepository;
import app.data.cache.ServerStore;
import app.prefs.BaseUrlConfig;
import com.fentetix.bolt.domain.enums.AppType;
import com.fentetix.bolt.domain.model.ServerDto;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.config.ServerAttributes;
import com.fentetix.bolt.domain.model.events.StreamEvent;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class SessionRepository implements ServerApi {
   private final ServerRepository remoteDataSource;
   private final ServerStore localDataSource;

   public SessionRepository(ServerRepository sessionRemoteDataSource, ServerStore sessionLocalDataSource) {
      Intrinsics.checkNotNullParameter(sessionRemoteDataSource, "sessionRemoteDataSource");
      Intrinsics.checkNotNullParameter(sessionLocalDataSource, "sessionLocalDataSource");
      this.remoteDataSource = sessionRemoteDataSource;
      this.localDataSource = sessionLocalDataSource;
   }

   @Override
   public Observable<StreamEvent> observeServers(boolean forceRefresh) {
      // The forceRefresh flag is forwarded to getEvents, and the returned Observable can emit many
      // events, unlike the Single-returning calls.
      return this.remoteDataSource.getEvents(forceRefresh);
   }

   @Override
   public Single<ServerDto> getServer(AppType appType) {
      Intrinsics.checkNotNullParameter(appType, "appType");
      return this.remoteDataSource.fetchServer(appType);
   }

   // Looks up the server using the configured base URL.
   @Override
   public Single<ServerDto> fetchServer(AppType appType) {
      Intrinsics.checkNotNullParameter(appType, "appType");
      // The base URL is read from BaseUrlConfig on each call, so a change there affects only
      // lookups started afterward.
      return this.fetchServerByUrl(BaseUrlConfig.INSTANCE.getBaseUrl(), appType);
   }

   @Override
   public Single<ServerDto> fetchServerByUrl(String url, AppType appType) {
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(appType, "appType");
      return this.remoteDataSource.fetchServerFrom(url, appType);
   }

   @Override
   public Single<ServerAttributes> getServerInfo() {
      return this.localDataSource.getServerAttributes();
   }

   @Override
   public Single<UserDto> fetchCurrentUser() {
      return this.remoteDataSource.fetchHost();
   }

   @Override
   public Single<UserDto> refreshUser() {
      return this.remoteDataSource.fetchTraccarUser();
   }

   @Override
   public Single<UserDto> fetchUser() {
      return this.remoteDataSource.fetchBoltUser();
   }

   @Override
   public Single<String> getServerUrl() {
      return this.remoteDataSource.fetchApiBaseUrl();
   }

   @Override
   public void updateServer(ServerDto value) {
      // Unlike saveServer, this does not null-check the value, so a null is handed to
      // applyServerSettings as is.
      this.localDataSource.applyServerSettings(value);
   }

   @Override
   public void saveServer(ServerDto server) {
      Intrinsics.checkNotNullParameter(server, "server");
      this.localDataSource.selectServer(server);
   }

   @Override
   public void clearServer() {
      // Resets configuration on the remote source, not in the local store; resetServer below
      // clears the store's state instead.
      this.remoteDataSource.resetConfigServer();
   }

   @Override
   public void setServerEnabled(boolean disabled) {
      // The argument named disabled is forwarded unchanged to setLogging, with no inversion here.
      this.remoteDataSource.setLogging(disabled);
   }

   @Override
   public void setDebugMode(boolean enabled) {
      this.remoteDataSource.applyConfigServer(enabled);
   }

   @Override
   public void resetServer() {
      this.localDataSource.clearServerState();
   }
}
