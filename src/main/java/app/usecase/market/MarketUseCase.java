/*
 * Exposes the DeviceMarket list as a single-value stream by passing straight through to
 * fetchRideHistory on the injected API, with no mapping, caching or parameters.
 */
package app.usecase.market;

import app.api.RideHistoryApi;
import app.usecase.base.SingleUseCase;

import com.fentetix.bolt.domain.model.market.DeviceMarket;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class MarketUseCase extends SingleUseCase<List<DeviceMarket>> {

    private final RideHistoryApi deviceMarketRepository;

    public MarketUseCase(@NotNull RideHistoryApi deviceMarketRepository) {
        Intrinsics.checkParameterIsNotNull(deviceMarketRepository, "deviceMarketRepository");
        this.deviceMarketRepository = deviceMarketRepository;
    }

    @Override
    protected Single<List<DeviceMarket>> buildSingle() {
        // Each build calls the API again, and any error it emits reaches the subscriber unchanged.
        return deviceMarketRepository.fetchRideHistory();
    }

}
