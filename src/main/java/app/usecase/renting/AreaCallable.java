/*
 * Builds the in-ride push from the end title and body of the given geofence settings, or nothing
 * when in-ride pushes are off.
 */
package app.usecase.renting;

import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;
import com.fentetix.bolt.domain.model.geofenceattributes.InRidePushDto;

import java.util.concurrent.Callable;

final class AreaCallable<V> implements Callable<InRidePushDto> {

    @Override
    public final InRidePushDto call() {
        // Returning null is how "no push" is signalled: Maybe.fromCallable in AreaMapper turns it
        // into an empty completion.
        return attributes.isInRidePush()
            ? new InRidePushDto(attributes.getInRidePushEndTitle(), attributes.getInRidePushEndBody())
            : null;
    }

    final GeofenceAttributes attributes;

    AreaCallable(GeofenceAttributes attributes) {
        this.attributes = attributes;
    }

}
