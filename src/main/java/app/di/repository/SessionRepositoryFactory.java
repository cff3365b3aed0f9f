/*
 * Supplies a ServerApi by resolving a remote ServerRepository and a local ServerStore from their
 * providers on each get. Both go to RepositoryModule.provideSessionRepository, which returns a new
 * SessionRepository. create only stores the providers. The static proxy performs the module call
 * and the non-null check, so callers with ready instances can use it directly.
 */
package app.di.repository;

import app.api.ServerApi;
import app.data.bolt.ServerRepository;
import app.data.cache.ServerStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionRepositoryFactory implements Factory<ServerApi> {
   private final Provider<ServerRepository> remoteSourceProvider;
   private final Provider<ServerStore> localSourceProvider;

   public SessionRepositoryFactory(Provider<ServerRepository> remoteSourceProvider, Provider<ServerStore> localSourceProvider) {
      this.remoteSourceProvider = remoteSourceProvider;
      this.localSourceProvider = localSourceProvider;
   }

   public static SessionRepositoryFactory create(Provider<ServerRepository> remoteSourceProvider, Provider<ServerStore> localSourceProvider) {
      return new SessionRepositoryFactory(remoteSourceProvider, localSourceProvider);
   }

   public static ServerApi proxyProvideSessionRepository(ServerRepository sessionRemoteDataSource, ServerStore sessionLocalDataSource) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSessionRepository(sessionRemoteDataSource, sessionLocalDataSource));
   }

   @Override
   public ServerApi get() {
      return proxyProvideSessionRepository((ServerRepository)this.remoteSourceProvider.get(), (ServerStore)this.localSourceProvider.get());
   }
}
