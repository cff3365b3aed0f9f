package app.data.bolt;

import app.network2.ApiHolder;

/**
 * Injection factory that makes a new SurveyRepository on each get().
 */
public final class SurveyRepositoryFactory implements dagger.internal.Factory<SurveyRepository> {

	private final h.a.a<ApiHolder> apiHolderProvider;

	@Override
	public SurveyRepository get() {
		return createRepository(apiHolderProvider.get());
	}

	public static SurveyRepositoryFactory create(final h.a.a<ApiHolder> apiHolderProvider) {
		return new SurveyRepositoryFactory(apiHolderProvider);
	}

	public static SurveyRepository createRepository(final ApiHolder apiHolder) {
		return new SurveyRepository(apiHolder);
	}

	public SurveyRepositoryFactory(final h.a.a<ApiHolder> apiHolderProvider) {
		this.apiHolderProvider = apiHolderProvider;
	}
}
