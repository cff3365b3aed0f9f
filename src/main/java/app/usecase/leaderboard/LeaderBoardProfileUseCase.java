/*
 * Fetches leaderboard data through the injected API and emits a pair. The pair holds whether that
 * data has any profiles, and the profile object the API returns from getImage. The refresh flag in
 * the params is passed straight to the fetch call, and params compare by that flag alone.
 */
package app.usecase.leaderboard;

import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;

import app.api.ImageApi;
import app.usecase.base.ParamSingleUseCase;

import kotlin.Pair;

import io.reactivex.Single;

public final class LeaderBoardProfileUseCase extends
    ParamSingleUseCase<LeaderBoardProfileUseCase.LeaderBoardProfileParams, /* has leaderboard profile data? */ Pair<Boolean, LeaderBoardProfileDto>> {

  public static final class LeaderBoardProfileParams {

    private final boolean refresh;

    /**
     * The no-argument form requests no refresh.
     */
    public LeaderBoardProfileParams() {
      this(false);
    }

    public LeaderBoardProfileParams(boolean refresh) {
      this.refresh = refresh;

    }

    public final boolean getRefresh() {
      return refresh;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o instanceof LeaderBoardProfileParams) {
        LeaderBoardProfileParams other = (LeaderBoardProfileParams) o;
        if (refresh == other.refresh) {
          return true;
        }
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is 1 for true and 0 for false, which matches equals comparing only this flag.
      return refresh ? 1 : 0;
    }

    @Override
    public String toString() {
      return "Params(refresh=" + refresh + ")";
    }

  }

  private final ImageApi leaderBoardRepository;

  public LeaderBoardProfileUseCase(ImageApi leaderBoardRepository) {
    this.leaderBoardRepository = leaderBoardRepository;
  }

  @Override
  protected Single<Pair<Boolean, LeaderBoardProfileDto>> buildSingle(LeaderBoardProfileParams params) {
    // getImage is called inside the second map, so it runs only after the fetch emits and is read
    // at that moment rather than when the Single is built; a failed fetch skips it.
    return leaderBoardRepository
        .fetchImageThumbnail(params.getRefresh())
        .map(HasLeaderBoardEntriesMapper.INSTANCE)
        .map(hasLeaderBoardEntries -> new Pair<>(hasLeaderBoardEntries, leaderBoardRepository.getImage()));
  }
}
