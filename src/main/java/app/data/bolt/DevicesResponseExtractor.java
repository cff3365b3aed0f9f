/*
 * Function that unwraps the device list from the response, the first mapping step in loadDevices.
 */
package app.data.bolt;

import com.fentetix.bolt.boltserver.model.ApiDeviceWithPosition;
import com.fentetix.bolt.boltserver.model.DevicesResponse;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class DevicesResponseExtractor<T, R> implements Function<DevicesResponse, List<? extends ApiDeviceWithPosition>> {
    public static final DevicesResponseExtractor INSTANCE = new DevicesResponseExtractor();

    DevicesResponseExtractor() {
    }

    @Override // io.reactivex.functions.Function
    public final List<ApiDeviceWithPosition> apply(DevicesResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // If the response holds a null list, RxJava's map rejects the null and the Single fails
        // with NullPointerException.
        return it.getDevices();
    }
}
