/*
 * Supplies a Titled through one shared instance; each provide call builds and returns a new
 * AppIdProvider.
 */
package app.injection.modules.leaderboardlist;

import app.bridge.AppIdProvider;

import leaderboard.api.Titled;

public final class LeaderboardListModule {

  public static final LeaderboardListModule INSTANCE = new LeaderboardListModule();

  private LeaderboardListModule() {}

  public final Titled provide() {
    return new AppIdProvider();
  }

}
