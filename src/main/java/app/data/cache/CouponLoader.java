/*
 * Pairs the config's code with its coupon amount in a new CouponDto each time it runs, and holds
 * no state, so one shared instance is enough.
 */
package app.data.cache;

import app.intercom.GeofenceConfig;

import com.fentetix.bolt.domain.model.rewards.CouponDto;

import java.util.concurrent.Callable;

final class CouponLoader<V> implements Callable<CouponDto> {
    public static final CouponLoader INSTANCE = new CouponLoader();

    CouponLoader() {
    }

    @Override
    public final CouponDto call() {
        return new CouponDto(GeofenceConfig.instance.getCode(), GeofenceConfig.instance.getCouponAmount());
    }
}
