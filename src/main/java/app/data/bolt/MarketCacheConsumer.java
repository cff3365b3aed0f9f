/*
 * Side-effect consumer that stores each list it receives in the shared MarkerCache singleton.
 */
package app.data.bolt;

import app.data.cache.MarkerCache;
import com.fentetix.bolt.domain.model.market.DeviceMarket;
import io.reactivex.functions.Consumer;

import java.util.List;

final class MarketCacheConsumer<T> implements Consumer<List<? extends DeviceMarket>> {
  public static final MarketCacheConsumer INSTANCE = new MarketCacheConsumer();

  public final void accept(List<? extends DeviceMarket> markets) {
    // The unchecked cast lets the wildcard list be passed to addMarkets, which takes a List of
    // DeviceMarket.
    MarkerCache.INSTANCE.addMarkets((List<DeviceMarket>) markets);
  }
}
