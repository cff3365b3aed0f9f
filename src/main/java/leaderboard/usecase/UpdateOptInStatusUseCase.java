/*
 * Sends the opt-in choice by passing the params' flag to the repository's fetchImage and returning
 * that Single of LeaderBoardProfileDto unchanged. OptInParams carries only that boolean, and its
 * equality, hash and text follow from it.
 */
package leaderboard.usecase;

import app.api.ImageApi;
import app.usecase.base.ParamSingleUseCase;

import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateOptInStatusUseCase extends ParamSingleUseCase<UpdateOptInStatusUseCase.OptInParams, LeaderBoardProfileDto> {

    private final ImageApi leaderBoardRepository;

    public UpdateOptInStatusUseCase(ImageApi leaderBoardRepository) {
        Intrinsics.checkNotNullParameter(leaderBoardRepository, "leaderBoardRepository");
        this.leaderBoardRepository = leaderBoardRepository;
    }

    @Override
    protected Single<LeaderBoardProfileDto> buildSingle(OptInParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Both true and false are passed straight through with no check here.
        return leaderBoardRepository.fetchImage(params.isOptedIn());
    }

    public static final class OptInParams {
        private final boolean optedIn;

        public OptInParams(boolean optedIn) {
            this.optedIn = optedIn;
        }

        public final boolean isOptedIn() {
            return optedIn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OptInParams)) {
                return false;
            }
            OptInParams params = (OptInParams) other;
            return optedIn == params.optedIn;
        }

        @Override
        public int hashCode() {
            int flag = optedIn ? 1 : 0;
            // The hash is 1 when opted in and 0 otherwise, so equal params hash equally.
            return flag != 0 ? 1 : flag;
        }

        @Override
        public String toString() {
            return "Params(optedIn=" + optedIn + ")";
        }
    }
}
