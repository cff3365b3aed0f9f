/*
 * Retrofit endpoint declarations for session, server and geofence requests. Each call returns an
 * Observable of the parsed response, with paths resolved against the client's base URL.
 */
package bolt.api;

import com.fentetix.bolt.boltserver.model.Geofence;
import com.fentetix.bolt.boltserver.model.Server;
import com.fentetix.bolt.boltserver.model.User;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface SessionApi {
    @GET("session")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<User> getSession();

    @GET("server")
    @Headers({"Content-Type:application/json"})
    Observable<Server> getServerInfo(@Query("app") String app);

    /**
     * Retrofit leaves out any argument passed as null from the query string, so callers can send
     * only the filters they need.
     */
    @GET("geofences")
    @Headers({"Content-Type:application/json"})
    Observable<List<Geofence>> getGeofences(@Query("all") Boolean all, @Query("userId") Integer userId, @Query("deviceId") Integer deviceId, @Query("groupId") Integer groupId, @Query("refresh") Boolean refresh);

    @GET("session/register")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<User> registerSession(@Query("geoId") Integer geoId);
}
