/*
 * Dagger factory for LeaderBoardRepository: it keeps the two dependency providers and, on every
 * get() call, asks each provider for an instance and builds a new repository from them. The static
 * create and newInstance methods offer the same construction without going through a factory
 * instance.
 */
package app.data.bolt;

import app.data.cache.UserStateStore;
import app.network2.ApiHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaderBoardRepositoryFactory implements Factory<LeaderBoardRepository> {
    private final Provider<ApiHolder> apiHolderProvider;
    private final Provider<UserStateStore> leaderBoardLocalDataSourceProvider;

    public LeaderBoardRepositoryFactory(Provider<ApiHolder> apiHolderProvider, Provider<UserStateStore> leaderBoardLocalDataSourceProvider) {
        this.apiHolderProvider = apiHolderProvider;
        this.leaderBoardLocalDataSourceProvider = leaderBoardLocalDataSourceProvider;
    }

    public static LeaderBoardRepositoryFactory create(Provider<ApiHolder> apiHolderProvider, Provider<UserStateStore> leaderBoardLocalDataSourceProvider) {
        return new LeaderBoardRepositoryFactory(apiHolderProvider, leaderBoardLocalDataSourceProvider);
    }

    public static LeaderBoardRepository newInstance(ApiHolder apiHolder, UserStateStore leaderBoardLocalDataSource) {
        return new LeaderBoardRepository(apiHolder, leaderBoardLocalDataSource);
    }

    @Override // javax.inject.Provider
    public LeaderBoardRepository get() {
        // Nothing is cached here: each call yields a distinct repository, and whether the
        // dependencies are shared depends on the providers.
        return newInstance(this.apiHolderProvider.get(), this.leaderBoardLocalDataSourceProvider.get());
    }
}
