package app.usecase.market;

import app.api.DeviceMarketApi;
import app.usecase.base.SingleUseCase;

import com.fentetix.bolt.domain.model.market.DeviceMarket;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Returns the list of device markets from the repository as is. No filtering, sorting or caching
 * happens here.
 */
public final class MarketUseCase extends SingleUseCase<List<? extends DeviceMarket>> {

    private final DeviceMarketApi deviceMarketRepository;

    public MarketUseCase(@NotNull DeviceMarketApi deviceMarketRepository) {
        Intrinsics.checkParameterIsNotNull(deviceMarketRepository, "deviceMarketRepository");
        this.deviceMarketRepository = deviceMarketRepository;
    }

    @Override
    protected Single<List<DeviceMarket>> buildSingle() {
        return deviceMarketRepository.fetchDeviceMarkets();
    }

}
