/*
 * Marker interface: an ItemProvider fixed to the DeviceMarketRepository item type.
 */
package app.injection.listener;

import app.data.repository.DeviceMarketRepository;
import app.viewmodel.source.ItemProvider;

public interface BrokenBikeListener extends ItemProvider<DeviceMarketRepository> {
}
