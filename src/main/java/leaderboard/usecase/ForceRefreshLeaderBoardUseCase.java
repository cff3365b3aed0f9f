/*
 * Loads LeaderBoardData by passing the params' force flag to the repository's fetchImageThumbnail
 * and returning that Single unchanged. RefreshParams wraps the flag, defaults it to false when
 * built with no arguments, and compares, hashes and prints by it alone.
 */
package leaderboard.usecase;

import app.api.ImageApi;
import app.usecase.base.ParamSingleUseCase;

import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardData;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ForceRefreshLeaderBoardUseCase extends ParamSingleUseCase<ForceRefreshLeaderBoardUseCase.RefreshParams, LeaderBoardData> {

    private final ImageApi leaderBoardRepository;

    public ForceRefreshLeaderBoardUseCase(ImageApi leaderBoardRepository) {
        Intrinsics.checkNotNullParameter(leaderBoardRepository, "leaderBoardRepository");
        this.leaderBoardRepository = leaderBoardRepository;
    }

    @Override
    protected Single<LeaderBoardData> buildSingle(RefreshParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return leaderBoardRepository.fetchImageThumbnail(params.isForce());
    }

    public static final class RefreshParams {
        private final boolean force;

        public final boolean isForce() {
            return force;
        }

        public RefreshParams(boolean force) {
            this.force = force;
        }

        public RefreshParams() {
            // Delegates with mask 1, which marks the first argument as not supplied, so force ends
            // up false.
            this(false, 1, null);
        }

        /**
         * When bit 0 of i2 is set, z is treated as not supplied and false is used; when it is
         * clear, z is kept, so (true, 0, null) gives force true. The marker argument is ignored.
         */
        public RefreshParams(boolean z, int i2, DefaultConstructorMarker marker) {
            this((i2 & 1) != 0 ? false : z);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RefreshParams)) {
                return false;
            }
            RefreshParams params = (RefreshParams) other;
            return force == params.force;
        }

        @Override
        public int hashCode() {
            int flag = force ? 1 : 0;
            // True hashes to 1 and false to 0, consistent with equals on the single flag.
            return flag != 0 ? 1 : flag;
        }

        @Override
        public String toString() {
            return "Params(force=" + force + ")";
        }
    }
}
