/*
 * Fetches markets from the Bolt API, converts the first emitted list to DeviceMarket objects and,
 * only on success, adds them to MarkerCache before the caller receives them; a failed fetch leaves
 * the cache unchanged.
 */
package app.data.bolt;

import app.network2.ApiHolder;
import com.fentetix.bolt.domain.model.market.DeviceMarket;
import io.reactivex.Single;

import java.util.List;

public final class MarketService {

  private final ApiHolder apiHolder;

  public MarketService(final ApiHolder apiHolder) {
    this.apiHolder = apiHolder;
  }

  public Single<List<DeviceMarket>> fetchMarkets() {
    Single<List<DeviceMarket>> scooterMarketSingle = apiHolder.getBoltApi()
        .getMarkets()
        .firstOrError()
        .map(ScooterMarketMapper.INSTANCE)
        .doOnSuccess(MarketCacheConsumer.INSTANCE);
    return scooterMarketSingle;
  }
}
