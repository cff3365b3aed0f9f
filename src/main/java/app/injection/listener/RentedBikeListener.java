/*
 * Marker interface: an ItemProvider fixed to the ClipperCardRepository item type.
 */
package app.injection.listener;

import app.data.repository.ClipperCardRepository;
import app.viewmodel.source.ItemProvider;

public interface RentedBikeListener extends ItemProvider<ClipperCardRepository> {
}
