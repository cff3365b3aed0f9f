/*
 * Reads the user's current package from the user API and exposes its loyalty stats as a Maybe. The
 * Maybe is empty when there is no package or no stats. HasFreeRides builds on this result.
 */
package app.usecase;

import com.fentetix.bolt.domain.model.account.LoyaltyStats;
import com.fentetix.bolt.domain.model.account.UserState2;

import app.api.UserApi;
import app.usecase.base.MaybeUseCase;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the loyalty stats of the current package, if any.
 */
public final class GetLoyaltyStatsUseCase extends MaybeUseCase<LoyaltyStats> {

    private final UserApi userRepository;

    public GetLoyaltyStatsUseCase(UserApi userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    @Override
    protected Maybe<LoyaltyStats> buildMaybe() {
        // fromCallable waits until subscription to read the package, so each subscriber sees the
        // package current at that moment rather than at build time.
        Maybe<LoyaltyStats> maybe = Maybe.fromCallable(new Callable<LoyaltyStats>() {
            @Override
            public final LoyaltyStats call() {
                UserState2 userState = GetLoyaltyStatsUseCase.this.userRepository.getCurrentPackage();
                // Two cases give null: no current package, or a package without loyalty stats. A
                // null return makes the Maybe complete empty rather than emit or error.
                return userState != null ? userState.getLoyaltyStats() : null;
            }
        });
        Intrinsics.checkNotNullExpressionValue(maybe, "Maybe.fromCallable {\n   \u2026)?.loyaltyStats\n        }");
        return maybe;
    }
}
