/*
 * Returns the repository's getCachedImage Maybe unchanged and takes no parameters, so subscribers
 * get at most one LeaderBoardProfileDto, or none. The ImageApi given at construction must not be
 * null.
 */
package leaderboard.usecase;

import app.api.ImageApi;
import app.usecase.base.MaybeUseCase;

import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;

import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

public final class GetCachedLeaderBoardUseCase extends MaybeUseCase<LeaderBoardProfileDto> {

    private final ImageApi leaderBoardRepository;

    public GetCachedLeaderBoardUseCase(ImageApi leaderBoardRepository) {
        Intrinsics.checkNotNullParameter(leaderBoardRepository, "leaderBoardRepository");
        this.leaderBoardRepository = leaderBoardRepository;
    }

    @Override
    protected Maybe<LeaderBoardProfileDto> buildMaybe() {
        return leaderBoardRepository.getCachedImage();
    }
}
