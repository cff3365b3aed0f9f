/*
 * Resolves a list of ids to device-and-position pairs from DataStorage, keeping the order of the
 * ids.
 */
package app.data.cache;

import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.bolt.domain.model.device.DevicePosition;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class DevicesByIdsLoader<V> implements Callable<List<? extends DevicePosition>> {
    final List ids;

    DevicesByIdsLoader(List list) {
        this.ids = list;
    }

    @Override
    public final List<DevicePosition> call() {
        ArrayList<DevicePosition> list = new ArrayList<>();
        // Elements are read as Number. An id is skipped unless both maps hold it, and a repeated
        // id repeats its output. For example, ids 5, 7, 5 with only id 5 stored in both maps give
        // two pairs for 5.
        for (Object element : this.ids) {
            long id = ((Number) element).longValue();
            Device device = DataStorage.INSTANCE.getDevices().get(Long.valueOf(id));
            DeviceLocation position = DataStorage.INSTANCE.getPositions().get(Long.valueOf(id));
            DevicePosition devicePosition = (device == null || position == null) ? null : new DevicePosition(device, position);
            if (devicePosition != null) {
                list.add(devicePosition);
            }
        }
        return list;
    }
}
