/*
 * Function that converts the server BoosterHistory into a TruckerHistory, the step before day
 * grouping in loadRideHistory.
 */
package app.data.bolt;

import com.fentetix.bolt.boltserver.model.BoosterHistory;
import com.fentetix.bolt.domain.model.trucker.TruckerHistory;

import app.mapper.balance.BalanceMapperKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class RideHistoryMapper<T, R> implements Function<BoosterHistory, TruckerHistory> {
    public static final RideHistoryMapper INSTANCE = new RideHistoryMapper();

    RideHistoryMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final TruckerHistory apply(BoosterHistory it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return BalanceMapperKt.toDomainBalance(it);
    }
}
