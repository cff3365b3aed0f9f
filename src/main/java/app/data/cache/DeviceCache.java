/*
 * Puts a reactive front on the device and position data in DataStorage. Each method wraps a
 * package callable in an RxJava source, so nothing is read or written until subscription, and the
 * work runs again on each subscription. The saves fill the shared maps that the loaders later
 * join.
 */
package app.data.cache;

import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.bolt.domain.model.device.DevicePosition;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public final class DeviceCache {

    public final Maybe<Device> getDeviceById(long id) {
        // Completes empty when no device is stored under id.
        Maybe fromCallable = Maybe.fromCallable(new DeviceLoader<>(id));
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Maybe.fromCallable {\n   …Storage.devices[id]\n    }");
        return fromCallable;
    }

    public final Maybe<List<DevicePosition>> getDevicesByIds(List<Long> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        // The loader returns a list in every case, so this Maybe succeeds, possibly with an empty
        // list, and never completes empty.
        Maybe fromCallable = Maybe.fromCallable(new DevicesByIdsLoader<>(ids));
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Maybe.fromCallable {\n   …else null\n        }\n    }");
        return fromCallable;
    }

    public final Single<List<DevicePosition>> getAllPositions() {
        Single fromCallable = Single.fromCallable(AllPositionsLoader.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Single.fromCallable {\n  …else null\n        }\n    }");
        return fromCallable;
    }

    public final Completable saveDevices(List<Device> devices) {
        Intrinsics.checkNotNullParameter(devices, "devices");
        // The callable keeps the given list itself, so changes made to it before subscription are
        // what get saved.
        Completable fromCallable = Completable.fromCallable(new DeviceSaver<>(devices));
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Completable.fromCallable… = device\n        }\n    }");
        return fromCallable;
    }

    public final Completable savePositions(List<DeviceLocation> positions) {
        Intrinsics.checkNotNullParameter(positions, "positions");
        Completable fromCallable = Completable.fromCallable(new PositionSaver<>(positions));
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Completable.fromCallable…Id] = pos\n        }\n    }");
        return fromCallable;
    }
}
