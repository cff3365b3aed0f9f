/*
 * Reports whether the session is corporate as a Single. It fetches server info from ServerApi and
 * maps it through IsCorporateMapper, and map passes fetch errors through unchanged.
 */
package app.deeplink.usecase;

import app.api.ServerApi;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;

public final class SessionCorporateUseCase extends SingleUseCase<Boolean> {

    private final ServerApi sessionRepository;

    public SessionCorporateUseCase(ServerApi sessionRepository) {
        super();
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<Boolean> buildSingle() {
        Single single = sessionRepository.getServerInfo().map(IsCorporateMapper.INSTANCE);
        return single;
    }
}
