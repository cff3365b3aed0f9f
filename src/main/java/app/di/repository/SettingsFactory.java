/*
 * Dagger factory that supplies a ProfileApi by handing a BoltRepository from its provider to
 * RepositoryModule.provideTruckerRepository.
 */
package app.di.repository;

import javax.inject.Provider;
import app.api.ProfileApi;
import app.data.bolt.BoltRepository;

public final class SettingsFactory implements dagger.internal.Factory<ProfileApi> {
  private final Provider<BoltRepository> provider;

  public SettingsFactory(Provider<BoltRepository> provider) {
    this.provider = provider;
  }

  public static SettingsFactory create(Provider<BoltRepository> provider) {
    return new SettingsFactory(provider);
  }

  public static ProfileApi provide(BoltRepository boltRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTruckerRepository(boltRepository));
  }

  @Override
  public ProfileApi get() {
    // Nothing is cached: each call takes a BoltRepository from the provider and calls the module
    // again, whose result must not be null.
    return provide(provider.get());
  }
}
