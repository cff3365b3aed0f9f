/*
 * Dagger factory for ServerRepository. Every get() pulls a fresh ApiHolder and BoltState from the
 * providers and builds a new repository through createRepository. The static create and
 * createRepository let generated code build the factory or the repository directly.
 */
package app.data.bolt;

import javax.inject.Provider;
import app.network2.ApiHolder;
import bolt.state.BoltState;

public final class ServerRepositoryFactory implements dagger.internal.Factory<ServerRepository> {

	private final Provider<ApiHolder> apiHolderProvider;
	private final Provider<BoltState> appConfigProvider;

	@Override
	public ServerRepository get() {
		return createRepository(apiHolderProvider.get(), appConfigProvider.get());
	}

	public static ServerRepositoryFactory create(Provider<ApiHolder> apiHolderProvider, final Provider<BoltState> appConfigProvider) {
		return new ServerRepositoryFactory(apiHolderProvider, appConfigProvider);
	}

	public static ServerRepository createRepository(final ApiHolder apiHolder, final BoltState appConfig) {
		return new ServerRepository(apiHolder, appConfig);
	}

	public ServerRepositoryFactory(final Provider<ApiHolder> apiHolderProvider, final Provider<BoltState> appConfigProvider) {
		this.apiHolderProvider = apiHolderProvider;
		this.appConfigProvider = appConfigProvider;
	}
}
