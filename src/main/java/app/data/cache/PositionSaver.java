/*
 * Stamps each incoming position with the config's unit label and range flag, then stores it in
 * DataStorage's positions map keyed by device id, replacing any earlier position for that device.
 */
package app.data.cache;

import com.fentetix.bolt.domain.model.device.DeviceLocation;

import app.intercom.GeofenceConfig;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

final class PositionSaver<V> implements Callable<Object> {
    final List positions;

    PositionSaver(List list) {
        this.positions = list;
    }

    public final void save() {
        for (DeviceLocation pos : (List<DeviceLocation>) this.positions) {
            GeofenceConfig geofenceConfig = GeofenceConfig.instance;
            pos.setLabel(geofenceConfig.getUnitOfMeasure());
            pos.setSelected(geofenceConfig.isShowRange());
            DataStorage.INSTANCE.getPositions().put(Long.valueOf(pos.getDeviceId()), pos);
        }
    }

    @Override
    public Object call() {
        // Unit only satisfies Callable, and the Completable ignores it.
        save();
        return Unit.INSTANCE;
    }
}
