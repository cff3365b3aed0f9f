package app.injection.modules.leaderboardlist;

import f.c.c_2;
import f.c.f_2;

import leaderboard.api.Titled;

/**
 * Static entry point wrapping LeaderboardListModule's binding for the c_2 contract.
 */
public final class LeaderboardListProvider implements c_2<Titled> {

  public static Titled provide() {
    return f_2.d(LeaderboardListModule.INSTANCE.provide());
  }

}
