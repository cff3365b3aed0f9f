/*
 * Reports whether leaderboard data holds at least one profile, as a shared stateless RxJava
 * mapping function.
 */
package app.usecase.leaderboard;

import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardData;

import io.reactivex.functions.Function;

final class HasLeaderBoardEntriesMapper<T, R> implements Function<LeaderBoardData, Boolean> {

  public static final HasLeaderBoardEntriesMapper INSTANCE = new HasLeaderBoardEntriesMapper<>();

  @Override
  public final Boolean apply(LeaderBoardData it) {
    // An empty profile list maps to false, and one or more profiles map to true.
    return !it.getProfiles().isEmpty();
  }
}
