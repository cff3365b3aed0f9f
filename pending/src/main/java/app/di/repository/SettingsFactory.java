package app.di.repository;

import app.api.ProfileApi;
import app.data.bolt.BoltRepository;

/**
 * Builds a ProfileApi from the injected BoltRepository provider; each get() call asks the module
 * again rather than caching.
 */
public final class SettingsFactory implements dagger.internal.Factory<ProfileApi> {
  private final h.a.a<BoltRepository> provider;

  public SettingsFactory(h.a.a<BoltRepository> provider) {
    this.provider = provider;
  }

  public static SettingsFactory create(h.a.a<BoltRepository> provider) {
    return new SettingsFactory(provider);
  }

  public static ProfileApi provide(BoltRepository boltRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideProfileApi(boltRepository));
  }

  @Override
  public ProfileApi get() {
    return provide(provider.get());
  }
}
