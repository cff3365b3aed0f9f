package app.injection.modules.leaderboardlist;

import f.c.c_2;
import dagger.internal.Preconditions;

import leaderboard.api.Titled;

/**
 * Static entry point wrapping LeaderboardListModule's binding for the c_2 contract.
 */
public final class LeaderboardListProvider implements c_2<Titled> {

  public static Titled provide() {
    return Preconditions.checkNotNullFromProvides(LeaderboardListModule.INSTANCE.provide());
  }

}
