/*
 * Dagger factory kept as a holder-class singleton, and each get call returns a new DeviceCache,
 * which has no fields of its own.
 */
package app.data.cache;

import dagger.internal.Factory;

public final class DeviceCacheFactory implements Factory<DeviceCache> {

    private static final class Holder {
        private static final DeviceCacheFactory instance = new DeviceCacheFactory();
    }

    public static DeviceCacheFactory getInstance() {
        return Holder.instance;
    }

    public static DeviceCache newDeviceCache() {
        return new DeviceCache();
    }

    @Override
    public DeviceCache get() {
        return newDeviceCache();
    }
}
