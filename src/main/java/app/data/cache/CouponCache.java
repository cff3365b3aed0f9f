/*
 * Reads coupon details from the geofence config, and writes the coupon balance and usage into the
 * user state that DataStorage holds.
 */
package app.data.cache;

import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.rewards.CouponDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class CouponCache {

    public final Single<CouponDto> fetchCouponAmount() {
        // The code and amount are read from the config on each subscription, not at this call.
        Single fromCallable = Single.fromCallable(CouponLoader.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Single.fromCallable {\n  …nager.couponAmount)\n    }");
        return fromCallable;
    }

    /**
     * Both setters write into the current user state and do nothing when DataStorage holds none.
     */
    public final void setCouponValue(int value) {
        UserState2 userState = DataStorage.INSTANCE.getCurrentUserState();
        if (userState != null) {
            userState.setBoltBucksBalance(value);
        }
    }

    public final void setCouponUsage(int units) {
        UserState2 userState = DataStorage.INSTANCE.getCurrentUserState();
        if (userState != null) {
            userState.setWaivedUnlocksAmount(units);
        }
    }
}
