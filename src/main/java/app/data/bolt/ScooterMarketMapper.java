package app.data.bolt;

import app.mapping.MarketMapperKt;
import com.fentetix.bolt.boltserver.model.ScooterMarket;
import com.fentetix.bolt.domain.model.market.DeviceMarket;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each server market to a DeviceMarket in input order; an empty input gives an empty list.
 */
final class ScooterMarketMapper<T, R>
    implements Function<List<ScooterMarket>, List<? extends DeviceMarket>> {
  public static final ScooterMarketMapper INSTANCE = new ScooterMarketMapper();

  /**
   * Applies this function to the given argument.
   *
   * @param markets the function argument
   * @return the function result
   */
  @Override
  public List<DeviceMarket> apply(List<ScooterMarket> markets) {

    // A fresh list is returned, so callers never share the input list.
    List<DeviceMarket> deviceMarkets = new ArrayList();
    for (ScooterMarket it : markets) {
      // A null element or mapping failure throws and fails the whole Single.
      deviceMarkets.add(MarketMapperKt.toMarket(it));
    }
    return deviceMarkets;
  }
}
