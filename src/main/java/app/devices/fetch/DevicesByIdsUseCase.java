/*
 * Exposes a Maybe of device positions for a chosen set of device ids: callers wrap the ids in
 * Params, and the buildMaybe override hands them straight to the injected DeviceApi fetch.
 */
package app.devices.fetch;

import app.api.DeviceApi;
import app.usecase.base.ParamMaybeUseCase;

import com.fentetix.bolt.domain.model.device.DevicePosition;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Maybe;

import java.util.List;

public final class DevicesByIdsUseCase extends ParamMaybeUseCase<DevicesByIdsUseCase.Params, List<? extends DevicePosition>> {

    private final DeviceApi deviceRepository;

    public DevicesByIdsUseCase(DeviceApi deviceRepository) {
        Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
        this.deviceRepository = deviceRepository;
    }

    @Override
    protected Maybe buildMaybe(Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // No filtering or mapping happens here; the list is passed on as given, so an empty or
        // duplicated id list reaches the API unchanged.
        return this.deviceRepository.fetchDevicesByIds(params.getIds());
    }

    public static final class Params {
        private final List<Long> ids;

        public Params(List<Long> ids) {
            Intrinsics.checkNotNullParameter(ids, "ids");
            this.ids = ids;
        }

        public final List<Long> getIds() {
            return this.ids;
        }

        @Override
        public boolean equals(Object obj) {
            // Value equality: the same instance is equal at once, and otherwise another Params is
            // equal when its id list is equal element by element under List.equals.
            if (this != obj) {
                return (obj instanceof Params) && Intrinsics.areEqual(this.ids, ((Params) obj).ids);
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<Long> list = this.ids;
            if (list != null) {
                return list.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "Params(ids=" + this.ids + ")";
        }
    }
}
