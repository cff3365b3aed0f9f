/*
 * Combines a local GeofenceStore with a remote geofence source. Remote calls fetch safety pages
 * for a city and geofence lists, either paged or whole. The store holds geofence attributes, the
 * city geofence and a list of safety pages that callers write and read synchronously. Nothing here
 * copies remote results into the store, so a caller that wants fetched pages cached must pass them
 * to cacheGeofences itself.
 */
package app.data.repository;

import app.api.GeofenceApi;
import app.data.cache.GeofenceStore;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.SafetyPage;
import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GeofenceRepository implements GeofenceApi {
   private final app.data.bolt.GeofenceRepository remoteDataSource;
   private final GeofenceStore localDataSource;

   public GeofenceRepository(app.data.bolt.GeofenceRepository geofenceRemoteDataSource, GeofenceStore geofenceLocalDataSource) {
      Intrinsics.checkNotNullParameter(geofenceRemoteDataSource, "geofenceRemoteDataSource");
      Intrinsics.checkNotNullParameter(geofenceLocalDataSource, "geofenceLocalDataSource");
      this.remoteDataSource = geofenceRemoteDataSource;
      this.localDataSource = geofenceLocalDataSource;
   }

   @Override
   public Single<GeofenceAttributes> fetchGeofenceSettings() {
      return this.localDataSource.fetchGeofenceAttributes();
   }

   @Override
   public Single<List<SafetyPage>> fetchGeofencesByType(String cityCode) {
      Intrinsics.checkNotNullParameter(cityCode, "cityCode");
      return this.remoteDataSource.getSafetyZones(cityCode);
   }

   @Override
   public void cacheGeofences(List<SafetyPage> pages) {
      // This is a synchronous write. The list is handed to the store, and getCachedGeofences later
      // returns whatever the store then holds.
      Intrinsics.checkNotNullParameter(pages, "pages");
      this.localDataSource.setPages(pages);
   }

   @Override
   public List<SafetyPage> getCachedGeofences() {
      return this.localDataSource.getPages();
   }

   @Override
   public Single<List<GeofenceDto>> fetchGeofencesPage(int pageNumber) {
      // The page number goes to loadGeofences as given, with no range check here.
      return this.remoteDataSource.loadGeofences(pageNumber);
   }

   @Override
   public Single<List<GeofenceDto>> fetchGeofences() {
      return this.remoteDataSource.fetchGeofences();
   }

   @Override
   public void clearGeofenceCache() {
      this.localDataSource.clearGeofenceCache();
   }

   @Override
   public Completable saveGeofence(GeofenceDto cityGeofence) {
      Intrinsics.checkNotNullParameter(cityGeofence, "cityGeofence");
      return this.localDataSource.saveCityGeofence(cityGeofence);
   }
}
