/*
 * Sets whether a user is followed by calling the repository's setImageVisible with the params'
 * user id and flag, then chains FollowUserEventAction so the analytics event fires only after that
 * Completable finishes without error. FollowUserParams is a value type whose equality, hash and
 * text all come from its two fields.
 */
package leaderboard.usecase;

import app.api.ImageApi;
import app.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class FollowUserUseCase extends ParamCompletableUseCase<FollowUserUseCase.FollowUserParams> {

    private final ImageApi leaderBoardRepository;

    public FollowUserUseCase(ImageApi leaderBoardRepository) {
        Intrinsics.checkNotNullParameter(leaderBoardRepository, "leaderBoardRepository");
        this.leaderBoardRepository = leaderBoardRepository;
    }

    @Override
    protected Completable buildCompletable(FollowUserParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // doOnComplete runs the action on each successful completion, so an error, or a disposal
        // before completion, sends no analytics event.
        Completable doOnComplete = leaderBoardRepository.setImageVisible(params.getUserId(), params.isFollowed())
                .doOnComplete(new FollowUserEventAction(params));
        Intrinsics.checkNotNullExpressionValue(doOnComplete, "leaderBoardRepository.fo\u2026, data)\n                }");
        return doOnComplete;
    }

    public static final class FollowUserParams {
        private final int userId;
        private final boolean followed;

        public FollowUserParams(int userId, boolean followed) {
            this.userId = userId;
            this.followed = followed;
        }

        public final boolean isFollowed() {
            return followed;
        }

        public final int getUserId() {
            return userId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FollowUserParams)) {
                return false;
            }
            FollowUserParams params = (FollowUserParams) other;
            return userId == params.userId && followed == params.followed;
        }

        @Override
        public int hashCode() {
            // Combines both fields: userId 7 with followed true gives 7*31 + 1 = 218, and with
            // false gives 217; for very large ids the multiply just wraps as int arithmetic.
            int result = userId * 31;
            int flag = followed ? 1 : 0;
            // The ternary yields 1 for true and 0 for false.
            return result + (flag != 0 ? 1 : flag);
        }

        @Override
        public String toString() {
            return "Params(userId=" + userId + ", followed=" + followed + ")";
        }
    }
}
