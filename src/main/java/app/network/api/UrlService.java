package app.network.api;

import com.fentetix.bolt.boltserver.model.Server;
import com.fentetix.bolt.boltserver.model.User;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The configuration service. Most calls take a full URL, because they go to a server chosen at
 * run time (a corporate config server or the backup server) rather than the configured base.
 */
public interface UrlService {

    /**
     * The API base URL stored on the configuration server under the given key.
     */
    @GET("apiUrl")
    @Headers({"Content-Type:application/json"})
    Single<String> getApiBaseUrl(@Query("key") String key);

    /**
     * GET "{server}/server?app=..." on the given server.
     */
    @GET
    @Headers({"Content-Type:application/json"})
    Single<Server> getServer(@Url String url);

    /**
     * GET "{configServerUrl}/server" of a corporate config server.
     */
    @GET
    @Headers({"Content-Type:application/json"})
    Single<Server> fetchServerConfig(@Url String url);

    /**
     * GET "{configServerUrl}/session/register" with the device token, which this client does not
     * send as a header.
     */
    @GET
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Single<User> register(@Url String url, @Query("token") String token);
}
