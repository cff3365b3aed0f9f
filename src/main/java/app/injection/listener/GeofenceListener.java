/*
 * Marker interface: an ItemProvider fixed to the SessionRepository item type.
 */
package app.injection.listener;

import app.data.repository.SessionRepository;
import app.viewmodel.source.ItemProvider;

public interface GeofenceListener extends ItemProvider<SessionRepository> {
}
