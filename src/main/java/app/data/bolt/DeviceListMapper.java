/*
 * Function that converts the raw API device list into DevicePosition objects for loadDevices,
 * keeping the input order.
 */
package app.data.bolt;

import com.fentetix.bolt.boltserver.model.ApiDeviceWithPosition;
import com.fentetix.bolt.domain.model.device.DevicePosition;

import app.mapping.DeviceMapperKt;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class DeviceListMapper<T, R> implements Function<List<ApiDeviceWithPosition>, List<? extends DevicePosition>> {
    public static final DeviceListMapper INSTANCE = new DeviceListMapper();

    DeviceListMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final List<DevicePosition> apply(List<ApiDeviceWithPosition> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // For a List the real size is used as capacity; 10 is only the default when the size is
        // unknown.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (ApiDeviceWithPosition item : items) {
            // A null element in the list throws here and fails the stream.
            Intrinsics.checkNotNullExpressionValue(item, "it");
            arrayList.add(DeviceMapperKt.toDeviceWithLocation(item));
        }
        return (List) arrayList;
    }
}
