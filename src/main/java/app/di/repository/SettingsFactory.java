package app.di.repository;

import app.api.ProfileApi;
import app.data.bolt.BoltRepository;

/**
 * Builds a ProfileApi from the injected BoltRepository provider; each get() call asks the module
 * again rather than caching.
 */
public final class SettingsFactory implements f.c.c_2<ProfileApi> {
  private final h.a.a<BoltRepository> provider;

  public SettingsFactory(h.a.a<BoltRepository> provider) {
    this.provider = provider;
  }

  public static SettingsFactory create(h.a.a<BoltRepository> provider) {
    return new SettingsFactory(provider);
  }

  public static ProfileApi provide(BoltRepository boltRepository) {
    return f.c.f_2.d(RepositoryModule.INSTANCE.provideProfileApi(boltRepository));
  }

  @Override
  public ProfileApi get() {
    return provide(provider.get());
  }
}
