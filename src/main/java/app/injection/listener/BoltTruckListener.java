/*
 * Marker interface: an ItemProvider fixed to the GeofenceRepository item type.
 */
package app.injection.listener;

import app.data.repository.GeofenceRepository;
import app.viewmodel.source.ItemProvider;

public interface BoltTruckListener extends ItemProvider<GeofenceRepository> {
}
