/*
 * Supplies the list of device markets by passing straight through to MarketService.fetchMarkets.
 * No local source is consulted and the list is not reshaped.
 */
package app.data.repository;

import app.api.RideHistoryApi;
import app.data.bolt.MarketService;
import com.fentetix.bolt.domain.model.market.DeviceMarket;
import io.reactivex.Single;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceMarketRepository implements RideHistoryApi {
   private final MarketService remoteDataSource;

   public DeviceMarketRepository(MarketService deviceMarketRemoteDataSource) {
      Intrinsics.checkNotNullParameter(deviceMarketRemoteDataSource, "deviceMarketRemoteDataSource");
      this.remoteDataSource = deviceMarketRemoteDataSource;
   }

   @Override
   public Single<List<DeviceMarket>> fetchRideHistory() {
      return this.remoteDataSource.fetchMarkets();
   }
}
