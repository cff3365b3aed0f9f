/*
 * Reads ride and receipt data from the BoltApi held by ApiHolder, turning each first response into
 * domain objects through BikeMapper or ReceiptListMapper.
 */
package app.data.bolt;

import app.network2.ApiHolder;

import com.fentetix.bolt.domain.model.receipt.Receipt2;
import com.fentetix.bolt.domain.model.ride.RidePath;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import java.util.List;

public final class ReceiptRepository {
    private final ApiHolder apiHolder;

    public ReceiptRepository(ApiHolder apiHolder) {
        Intrinsics.checkNotNullParameter(apiHolder, "apiHolder");
        this.apiHolder = apiHolder;
    }

    public final Single<RidePath> fetchBike(int bikeId) {
        // Requests the ride with the given id and emits its RidePath; if the API stream completes
        // without an item, firstOrError fails with NoSuchElementException.
        Single<RidePath> single = this.apiHolder.getBoltApi().getRide(bikeId).firstOrError().map(BikeMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "apiHolder.boltApi\n      \u2026      .map { it.toDto() }");
        return single;
    }

    public final Single<List<Receipt2>> fetchReceipts() {
        // Emits the whole receipt list from the first response; an empty list from the server
        // stays an empty list rather than becoming an error.
        Single<List<Receipt2>> single = this.apiHolder.getBoltApi().getReceipts().firstOrError().map(ReceiptListMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "apiHolder.boltApi\n      \u2026t.toDto() }\n            }");
        return single;
    }
}
