/*
 * Dagger factory that supplies a ReportApi: get() takes a SurveyRepository from the held provider
 * and passes it to RepositoryModule.provideSurveyRepository.
 */
package app.di.repository;

import javax.inject.Provider;
import app.api.ReportApi;
import app.data.bolt.SurveyRepository;

public final class ConfigFactory implements dagger.internal.Factory<ReportApi> {
  private final Provider<SurveyRepository> provider;

  public ConfigFactory(Provider<SurveyRepository> provider) {
    this.provider = provider;
  }

  public static ConfigFactory create(Provider<SurveyRepository> provider) {
    return new ConfigFactory(provider);
  }

  public static ReportApi provide(SurveyRepository surveyRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null ReportApi.
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSurveyRepository(surveyRepository));
  }

  @Override
  public ReportApi get() {
    return provide(provider.get());
  }
}
