/*
 * Reports a Boolean by returning the repository's hasImage Single unchanged and takes no
 * parameters. Each instance wraps one ImageApi given at construction, which must not be null.
 */
package leaderboard.usecase;

import app.api.ImageApi;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class CheckLeaderBoardEnabledUseCase extends SingleUseCase<Boolean> {

    private final ImageApi leaderBoardRepository;

    public CheckLeaderBoardEnabledUseCase(ImageApi leaderBoardRepository) {
        Intrinsics.checkNotNullParameter(leaderBoardRepository, "leaderBoardRepository");
        this.leaderBoardRepository = leaderBoardRepository;
    }

    @Override
    protected Single<Boolean> buildSingle() {
        return leaderBoardRepository.hasImage();
    }
}
