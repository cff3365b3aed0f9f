/*
 * Marker interface: an ItemProvider fixed to the RideRepository item type.
 */
package app.injection.listener;

import app.data.repository.RideRepository;
import app.viewmodel.source.ItemProvider;

public interface ZoneEventListener extends ItemProvider<RideRepository> {
}
