/*
 * Marker interface: an ItemProvider fixed to the DeviceRepository item type.
 */
package app.injection.listener;

import app.data.repository.DeviceRepository;
import app.viewmodel.source.ItemProvider;

public interface ChargingBikeListener extends ItemProvider<DeviceRepository> {
}
