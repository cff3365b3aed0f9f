/*
 * Supplies an ImageApi by passing a remote leader board source and a UserStateStore, each resolved
 * from its provider on every get, to RepositoryModule.provideLeaderBoardRepository, which builds a
 * new repository. create only stores the providers, and the static proxy holds the module call
 * plus the null check.
 */
package app.di.repository;

import app.api.ImageApi;
import app.data.bolt.LeaderBoardRepository;
import app.data.cache.UserStateStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaderBoardRepositoryFactory implements Factory<ImageApi> {
   /**
    * Typed as app.data.bolt.LeaderBoardRepository. The module returns the app.data.repository
    * class of the same simple name, built around it.
    */
   private final Provider<LeaderBoardRepository> remoteSourceProvider;
   private final Provider<UserStateStore> localSourceProvider;

   public LeaderBoardRepositoryFactory(Provider<LeaderBoardRepository> remoteSourceProvider, Provider<UserStateStore> localSourceProvider) {
      this.remoteSourceProvider = remoteSourceProvider;
      this.localSourceProvider = localSourceProvider;
   }

   public static LeaderBoardRepositoryFactory create(Provider<LeaderBoardRepository> remoteSourceProvider, Provider<UserStateStore> localSourceProvider) {
      return new LeaderBoardRepositoryFactory(remoteSourceProvider, localSourceProvider);
   }

   public static ImageApi proxyProvideLeaderBoardRepository(LeaderBoardRepository leaderBoardRemoteDataSource, UserStateStore leaderBoardLocalDataSource) {
      return (ImageApi)dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLeaderBoardRepository(leaderBoardRemoteDataSource, leaderBoardLocalDataSource));
   }

   @Override
   public ImageApi get() {
      return proxyProvideLeaderBoardRepository((LeaderBoardRepository)this.remoteSourceProvider.get(), (UserStateStore)this.localSourceProvider.get());
   }
}
