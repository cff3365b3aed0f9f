/*
 * Supplies the ApiHolder that RepositoryModule.provideKeyValueStore fetches from
 * AppContainer.AppConfig. The factory keeps no state, so it is a single shared instance from a
 * lazily loaded holder class, and the proxy rejects a null result.
 */
package app.di.repository;

import app.network2.ApiHolder;

import dagger.internal.Factory;

public final class KeyValueStoreFactory implements Factory<ApiHolder> {
   public static KeyValueStoreFactory create() {
      return KeyValueStoreHolder.INSTANCE;
   }

   public static ApiHolder proxyProvideKeyValueStore() {
      return (ApiHolder)dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideKeyValueStore());
   }

   @Override
   public ApiHolder get() {
      return proxyProvideKeyValueStore();
   }

   private static final class KeyValueStoreHolder {
      private static final KeyValueStoreFactory INSTANCE = new KeyValueStoreFactory();
   }
}
