/*
 * Single use case that returns the Receipt2 list straight from CatalogApi.fetchCatalog with no
 * mapping. The result and any error come from that call unchanged.
 */
package app.ride.details;

import app.api.CatalogApi;
import app.usecase.base.SingleUseCase;

import com.fentetix.bolt.domain.model.receipt.Receipt2;
import io.reactivex.Single;

import java.util.List;

public final class RideHistoryUseCase extends SingleUseCase<List<Receipt2>> {

    private final CatalogApi rideRepository;

    public RideHistoryUseCase(CatalogApi rideRepository) {
        super();
        this.rideRepository = rideRepository;
    }

    @Override
    protected Single<List<Receipt2>> buildSingle() {
        return rideRepository.fetchCatalog();
    }
}
