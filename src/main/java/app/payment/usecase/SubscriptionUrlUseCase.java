/*
 * Turns the GeofenceApi settings Single into a Single of one string, and holds no state beyond the
 * injected API.
 */
package app.payment.usecase;

import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;

import app.api.GeofenceApi;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;

/**
 * Emits the web address of the subscriptions page from the current geofence's settings
 */
public final class SubscriptionUrlUseCase extends SingleUseCase<String> {

  private final GeofenceApi geofenceRepository;

  public SubscriptionUrlUseCase(GeofenceApi geofenceRepository) {
    this.geofenceRepository = geofenceRepository;
  }

  @Override
  protected Single<String> buildSingle() {
    // If getSubscriptionUrl returns null, RxJava 2's map signals a NullPointerException to the
    // subscriber instead of emitting a value. A failed settings fetch passes straight through as
    // the error.
    return geofenceRepository.fetchGeofenceSettings().map(GeofenceAttributes::getSubscriptionUrl);
  }
}
