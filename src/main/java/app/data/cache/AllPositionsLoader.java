/*
 * Builds a snapshot list that pairs each cached position with its cached device, for the
 * all-positions query in DeviceCache. It reads the two shared maps in DataStorage at call time, so
 * the result reflects whatever the savers had stored when the query was subscribed.
 */
package app.data.cache;

import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.bolt.domain.model.device.DevicePosition;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class AllPositionsLoader<V> implements Callable<List<? extends DevicePosition>> {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final AllPositionsLoader INSTANCE = new AllPositionsLoader();

    AllPositionsLoader() {
    }

    @Override
    public final List<DevicePosition> call() {
        Iterable<DeviceLocation> values = DataStorage.INSTANCE.getPositions().values();
        Intrinsics.checkNotNullExpressionValue(values, "DataStorage.positions.values");
        ArrayList<DevicePosition> list = new ArrayList<>();
        // Positions drive the loop, and a position whose device id has no entry in the devices map
        // is dropped. For example, positions for ids 1 and 2 with only device 1 stored give a list
        // with one pair.
        for (DeviceLocation position : values) {
            Device device = DataStorage.INSTANCE.getDevices().get(Long.valueOf(position.getDeviceId()));
            DevicePosition devicePosition;
            if (device != null) {
                Intrinsics.checkNotNullExpressionValue(position, "position");
                devicePosition = new DevicePosition(device, position);
            } else {
                devicePosition = null;
            }
            if (devicePosition != null) {
                list.add(devicePosition);
            }
        }
        return list;
    }
}
