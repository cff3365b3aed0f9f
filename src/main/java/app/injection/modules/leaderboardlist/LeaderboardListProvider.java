package app.injection.modules.leaderboardlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import leaderboard.api.Titled;

/**
 * Static entry point wrapping LeaderboardListModule's binding for the Factory contract.
 */
public final class LeaderboardListProvider implements Factory<Titled> {

  public static Titled provide() {
    return Preconditions.checkNotNullFromProvides(LeaderboardListModule.INSTANCE.provide());
  }

  @Override
  public Titled get() {
    return provide();
  }
}
