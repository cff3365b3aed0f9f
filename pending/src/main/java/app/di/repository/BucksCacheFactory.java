package app.di.repository;

import app.state.AppState;

import dagger.internal.Factory;

/**
 * Factory for AppState with no dependencies, kept as one lazily made instance.
 */
public final class BucksCacheFactory implements Factory<AppState> {
   public static BucksCacheFactory create() {
      return BucksCacheHolder.INSTANCE;
   }

   public static AppState proxyProvideBucksCache() {
      // Returns the AppState stored in the app container.
      return (AppState)dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBucksCache());
   }

   @Override
   public AppState get() {
      return proxyProvideBucksCache();
   }

   private static final class BucksCacheHolder {
      private static final BucksCacheFactory INSTANCE = new BucksCacheFactory();
   }
}
