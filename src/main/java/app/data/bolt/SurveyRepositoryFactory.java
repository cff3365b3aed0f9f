/*
 * Dagger factory for SurveyRepository. Each get() reads the ApiHolder provider again and builds a
 * new repository through createRepository, which code can also call directly with an instance.
 */
package app.data.bolt;

import javax.inject.Provider;
import app.network2.ApiHolder;

public final class SurveyRepositoryFactory implements dagger.internal.Factory<SurveyRepository> {

	private final Provider<ApiHolder> apiHolderProvider;

	@Override
	public SurveyRepository get() {
		return createRepository(apiHolderProvider.get());
	}

	public static SurveyRepositoryFactory create(final Provider<ApiHolder> apiHolderProvider) {
		return new SurveyRepositoryFactory(apiHolderProvider);
	}

	public static SurveyRepository createRepository(final ApiHolder apiHolder) {
		return new SurveyRepository(apiHolder);
	}

	public SurveyRepositoryFactory(final Provider<ApiHolder> apiHolderProvider) {
		this.apiHolderProvider = apiHolderProvider;
	}
}
