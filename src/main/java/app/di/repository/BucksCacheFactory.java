/*
 * Supplies the BoltState that RepositoryModule.provideBucksCache reads from
 * AppContainer.AppConfig, so this factory never constructs one itself.
 */
package app.di.repository;

import bolt.state.BoltState;

import dagger.internal.Factory;

public final class BucksCacheFactory implements Factory<BoltState> {
   public static BucksCacheFactory create() {
      // The factory has no fields, so one instance serves every caller. It is created lazily when
      // the nested holder class is first loaded.
      return BucksCacheHolder.INSTANCE;
   }

   public static BoltState proxyProvideBucksCache() {
      return (BoltState)dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBucksCache());
   }

   @Override
   public BoltState get() {
      return proxyProvideBucksCache();
   }

   private static final class BucksCacheHolder {
      private static final BucksCacheFactory INSTANCE = new BucksCacheFactory();
   }
}
