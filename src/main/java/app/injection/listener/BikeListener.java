/*
 * Marker interface: an ItemProvider fixed to the BucksRepository item type.
 */
package app.injection.listener;

import app.data.repository.BucksRepository;
import app.viewmodel.source.ItemProvider;

public interface BikeListener extends ItemProvider<BucksRepository> {
}
