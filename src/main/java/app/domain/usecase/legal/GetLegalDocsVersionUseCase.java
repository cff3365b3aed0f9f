/*
 * Exposes the repository's legal-documents version state as a Single use case, returning the
 * repository's Single unchanged with no mapping or caching.
 */
package app.domain.usecase.legal;

import com.fentetix.bolt.domain.enums.LegalDocsVersionState;

import app.api.UserApi;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;

public final class GetLegalDocsVersionUseCase extends SingleUseCase<LegalDocsVersionState> {
    private final UserApi userRepository;

    public GetLegalDocsVersionUseCase(UserApi userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Single<LegalDocsVersionState> buildSingle() {
        return userRepository.getLegalDocsState();
    }
}
