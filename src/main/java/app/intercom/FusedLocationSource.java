/*
 * Implements GeofenceLocator: it gives the device's last known position as a one-value RxJava
 * stream and hands geofence lookups to PolygonUtils and GeofenceChecker. On each subscription it
 * asks the fused client for its last location. A non-null fix is written into the shared BoltState
 * as a LatLngDto. When the task completes, whatever BoltState holds is emitted and the stream
 * completes. The BoltState object and the client are fetched once, in the constructor.
 */
package app.intercom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.ride.location.LatLngDto;

import static app.session.AppContainer.AppConfig;
import app.core.util.GeofenceChecker;
import app.core.util.PolygonUtils;
import app.geofence.GeofenceLocator;
import bolt.state.BoltState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class FusedLocationSource implements GeofenceLocator {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final BoltState repository;
   private FusedLocationProviderClient fusedClient;

   public FusedLocationSource(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Fetched through the same AppConfig.getAppConfig() call that GeofenceConfig's lazy holder
      // uses. getLocationUpdates writes the last location into this object and reads it back.
      this.repository = AppConfig.getAppConfig();
      this.fusedClient = LocationServices.getFusedLocationProviderClient(context);
   }

   /**
    * The MissingPermission lint warning is suppressed and no permission check is made here, so
    * location permission must already be granted when the stream is subscribed to.
    */
   @Override
   @SuppressLint({"MissingPermission"})
   public Observable<LatLngDto> getLocationUpdates() {
      Observable<LatLngDto> locationObservable = Observable.create(new ObservableOnSubscribe<LatLngDto>() {
         @Override
         public final void subscribe(ObservableEmitter<LatLngDto> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            FusedLocationProviderClient client = FusedLocationSource.this.fusedClient;
            // If the client or the task is null, no listener is registered and nothing is emitted.
            if (client != null) {
               Task<Location> lastLocation = client.getLastLocation();
               if (lastLocation != null) {
                  Task<Location> task = lastLocation.addOnSuccessListener(new OnSuccessListener<Location>() {
                     @Override
                     public final void onSuccess(Location location) {
                        // The fused provider gives null when it has no cached fix, and the stored
                        // location is then left unchanged.
                        if (location != null) {
                           LatLngDto dto = new LatLngDto(location.getLatitude(), location.getLongitude());
                           FusedLocationSource.this.repository.setLastLocation(dto);
                        }

                     }
                  });
                  if (task != null) {
                     task.addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public final void onComplete(Task<Location> it) {
                           Intrinsics.checkNotNullParameter(it, "it");
                           // This listener runs whether the task succeeded or failed, and it reads
                           // back what the success listener stored. A failed or empty lookup
                           // therefore re-emits the previously stored location, or emits nothing
                           // if none was ever stored. The stream then completes, so each
                           // subscriber gets at most one value.
                           LatLngDto dto = FusedLocationSource.this.repository.getLastLocation();
                           if (dto != null) {
                              emitter.onNext(dto);
                           }

                           emitter.onComplete();
                        }
                     });
                  }
               }
            }

         }
      });
      Intrinsics.checkNotNullExpressionValue(locationObservable, "Observable.create<LatLng\u2026              }\n        }");
      // Task listeners run on the main thread by default, so observeOn moves the emission and
      // completion back onto the IO scheduler.
      Observable<LatLngDto> result = locationObservable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
      Intrinsics.checkNotNullExpressionValue(result, "locationObservable\n     …bserveOn(Schedulers.io())");
      return result;
   }

   @Override
   public int findGeofenceIndex(double lat, double lng, List<String> polygons) {
      Intrinsics.checkNotNullParameter(polygons, "polygons");
      return PolygonUtils.findNearestPolygon(lat, lng, polygons);
   }

   @Override
   public GeofenceDto findContainingGeofence(List<GeofenceDto> geofences) {
      // No position is passed, so the result depends only on the given list and GeofenceChecker.
      return GeofenceChecker.INSTANCE.findCityGeofence(geofences);
   }

   // Companion object without members.
   public static final class Companion {
      private Companion() {
      }

      /**
       * The marker argument is ignored. This constructor only gives the static Companion field a
       * public way to build the instance, passing null.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
