/*
 * Wraps the fused location provider to read the device's last known position and to run periodic
 * updates, storing every fix in the shared state object taken from AppContainer. Both one-shot
 * readers write any non-null fix into that state, then read it back when the task completes, so a
 * caller can receive an earlier stored position when the provider has none. The continuous updates
 * write into the same state, and startLocationUpdates first removes any earlier callback so that
 * only one stays registered. The missing-permission lint check is suppressed, so location
 * permission must be granted before these methods run.
 */
package location.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import androidx.lifecycle.LiveData;

import app.session.AppContainer;
import bolt.state.BoltState;
import app.livedata.SingleLiveEvent;
import app.ui.ext.LatLngKt;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.maps.model.LatLng;
import com.fentetix.bolt.domain.model.ride.location.LatLngDto;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

public final class LocationTracker {
    public static final Companion Companion = new Companion();

    /**
     * Shared store of the last position: written by both one-shot readers and by the update
     * callback, and read back to produce each one-shot result.
     */
    private final BoltState repository;
    private FusedLocationProviderClient locationClient;
    /**
     * Kept so that stopLocationUpdates can remove the same instance that was registered.
     */
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;

    public LocationTracker(Context context) {
        repository = AppContainer.AppConfig.getAppConfig();
        locationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    @SuppressLint("MissingPermission")
    public final LiveData<LatLng> lastLocationLiveData() {
        // Returned at once and filled later from the completion listener, so observers see no
        // value until the provider task finishes.
        SingleLiveEvent<LatLng> liveData = new SingleLiveEvent<>();
        FusedLocationProviderClient client = locationClient;
        if (client != null) {
            Task<Location> lastLocation = client.getLastLocation();
            if (lastLocation != null) {
                Task<Location> task = lastLocation.addOnSuccessListener(location -> {
                    // A null location means the provider knows no position; the repository then
                    // keeps whatever was stored before.
                    if (null != location) {
                        repository.setLastLocation(new LatLngDto(location.getLatitude(), location.getLongitude()));
                    }
                });
                if (task != null) {
                    // Completion fires after success or failure; reading the repository back
                    // yields the new fix, an older stored one, or null when nothing was ever
                    // stored.
                    task.addOnCompleteListener(it -> {
                        LatLngDto lastLatLng = repository.getLastLocation();
                        liveData.postValue(lastLatLng != null ? LatLngKt.toLatLng(lastLatLng) : null);
                    });
                }
            }
        }
        return liveData;
    }

    @SuppressLint("MissingPermission")
    public final Observable<LatLng> lastLocationObservable() {
        // Observable.create runs this lambda once per subscription, so each subscriber queries the
        // provider again.
        return Observable.create((ObservableEmitter<LatLng> emitter) -> {
            FusedLocationProviderClient client = locationClient;
            if (client != null) {
                Task<Location> lastLocation = client.getLastLocation();
                if (lastLocation != null) {
                    Task<Location> task = lastLocation.addOnSuccessListener(location -> {
                        if (null != location) {
                            repository.setLastLocation(new LatLngDto(location.getLatitude(), location.getLongitude()));
                        }
                    });
                    if (task != null) {
                        task.addOnCompleteListener(it -> {
                            LatLngDto lastLatLng = repository.getLastLocation();
                            LatLng latLng = lastLatLng != null ? LatLngKt.toLatLng(lastLatLng) : null;
                            // With no stored position the stream completes without emitting,
                            // giving subscribers an empty sequence rather than an error.
                            if (latLng != null) {
                                emitter.onNext(latLng);
                            }
                            emitter.onComplete();
                        });
                    }
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    public final void startLocationUpdates() {
        // Removes the previous callback before replacing the field, so that repeated starts do not
        // leave a second registration delivering updates.
        stopLocationUpdates();
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                if (result != null) {
                    List<Location> locations = result.getLocations();
                    if (locations != null && !locations.isEmpty()) {
                        // Only the first location in each batch is stored; any others are dropped.
                        Location location = result.getLocations().get(0);
                        repository.setLastLocation(new LatLngDto(location.getLatitude(), location.getLongitude()));
                    }
                }
            }
        };

        // Create the location request to start receiving updates
        locationRequest = new LocationRequest();
        // Updates normally arrive about every 20000 ms, but may come as often as every 10000 ms
        // when fixes are available sooner.
        locationRequest.setInterval(20000L);
        locationRequest.setFastestInterval(10000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        FusedLocationProviderClient client = locationClient;
        if (client != null) {
            // A null Looper makes the provider deliver callbacks on the calling thread's looper.
            client.requestLocationUpdates(locationRequest,
                    locationCallback,
                    null /* Looper */);
        }
    }

    /**
     * Stop location tracking
     */
    public final void stopLocationUpdates() {
        // Does nothing if updates were never started, because no callback exists yet.
        LocationCallback callback = locationCallback;
        if (callback != null) {
            FusedLocationProviderClient client = locationClient;
            if (client != null) {
                client.removeLocationUpdates(callback);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
