package app.ride.details;

import app.api.CatalogApi;
import app.usecase.base.SingleUseCase;

import com.fentetix.bolt.domain.model.receipt.Receipt;

import io.reactivex.Single;

import java.util.List;

/**
 * Loads receipts for ride history as a single emission.
 */
public final class RideHistoryUseCase extends SingleUseCase<List<? extends Receipt>> {

    private final CatalogApi rideRepository;

    public RideHistoryUseCase(CatalogApi rideRepository) {
        super();
        this.rideRepository = rideRepository;
    }

    @Override
    protected Single<List<? extends Receipt>> buildSingle() {
        return rideRepository.fetchCatalog();
    }
}
