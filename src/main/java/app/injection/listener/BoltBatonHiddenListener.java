/*
 * Marker interface: an ItemProvider fixed to the PlaceholderRepository item type.
 */
package app.injection.listener;

import app.data.repository.PlaceholderRepository;
import app.viewmodel.source.ItemProvider;

public interface BoltBatonHiddenListener extends ItemProvider<PlaceholderRepository> {
}
