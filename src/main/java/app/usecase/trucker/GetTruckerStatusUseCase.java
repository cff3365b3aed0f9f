/*
 * Fetches the trucker's TruckerDaysHistory through ProfileApi.fetchProfileStats.
 */
package app.usecase.trucker;

import app.api.ProfileApi;
import app.usecase.base.SingleUseCase;

import com.fentetix.bolt.domain.model.trucker.TruckerDaysHistory;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class GetTruckerStatusUseCase extends SingleUseCase<TruckerDaysHistory> {
    private final ProfileApi truckerRepository;

    public GetTruckerStatusUseCase(ProfileApi truckerRepository) {
        Intrinsics.checkNotNullParameter(truckerRepository, "truckerRepository");
        this.truckerRepository = truckerRepository;
    }

    @Override
    protected Single<TruckerDaysHistory> buildSingle() {
        // No parameters are needed; the Single from fetchProfileStats is returned unchanged.
        return this.truckerRepository.fetchProfileStats();
    }
}
