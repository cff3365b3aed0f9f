/*
 * Looks up one device by id in DataStorage when it runs. A missing id gives null, which
 * Maybe.fromCallable turns into an empty result.
 */
package app.data.cache;

import com.fentetix.bolt.domain.model.device.Device;

import java.util.concurrent.Callable;

final class DeviceLoader<V> implements Callable<Device> {
    final long id;

    DeviceLoader(long id) {
        this.id = id;
    }

    @Override
    public final Device call() {
        return DataStorage.INSTANCE.getDevices().get(Long.valueOf(this.id));
    }
}
