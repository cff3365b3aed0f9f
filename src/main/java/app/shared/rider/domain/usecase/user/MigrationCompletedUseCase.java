/*
 * Reads the user attributes through UserApi and maps the Gotcha migration flag to a Boolean, which
 * is true unless the flag is explicitly false.
 */
package app.shared.rider.domain.usecase.user;

import app.api.UserApi;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;

/**
 * Tells whether the user's Gotcha migration (updating the card) is done, from the cached user
 * attributes.
 */
public final class MigrationCompletedUseCase extends SingleUseCase<Boolean> {

    private final UserApi userRepository;

    public MigrationCompletedUseCase(UserApi userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * Calling equals on Boolean.FALSE avoids unboxing the flag, so a null flag yields true instead
     * of throwing.
     */
    @Override
    protected Single<Boolean> buildSingle() {
        // Only an explicit false means a pending migration; a user without the attribute has
        // nothing to migrate.
        return userRepository.fetchUserAttributes()
                .map(attributes -> !Boolean.FALSE.equals(attributes.isGotchaMigrationCompleted()));
    }
}
