/*
 * Runs the payment reset use case, then the user state fetch, and yields the fetched state.
 */
package app.domain.usecase.state;

import com.fentetix.bolt.domain.model.account.UserState2;

import app.usecase.base.SingleUseCase;
import app.usecase.payment.stripe.reset.ResetPaymentUseCase;

import io.reactivex.Single;

public final class RefreshThenGetUserStateUseCase extends SingleUseCase<UserState2> {

    private final ResetPaymentUseCase refreshPackagesUseCase;
    private final GetUserStateUseCase getUserStateUseCase;

    public RefreshThenGetUserStateUseCase(ResetPaymentUseCase refreshPackagesUseCase, GetUserStateUseCase getUserStateUseCase) {
        this.refreshPackagesUseCase = refreshPackagesUseCase;
        this.getUserStateUseCase = getUserStateUseCase;
    }

    @Override
    protected Single<UserState2> buildSingle() {
        // The always-true predicate swallows any reset failure after printing it, so the state
        // fetch still runs when the reset fails; errors from the fetch itself still reach the
        // subscriber.
        return refreshPackagesUseCase.execute().onErrorComplete(LogAndIgnorePredicate.instance).andThen(getUserStateUseCase.execute());

    }
}
