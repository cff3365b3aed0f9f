/*
 * Declares one Single read that emits a list of DeviceMarket.
 */
package app.api;

import com.fentetix.bolt.domain.model.market.DeviceMarket;

import io.reactivex.Single;

import java.util.List;

public interface RideHistoryApi {
    Single<List<DeviceMarket>> fetchRideHistory();
}
