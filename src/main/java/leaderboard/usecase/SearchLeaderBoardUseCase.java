/*
 * Looks up a LeaderBoardProfileDto by passing the params' name to the repository's fetchImageByUrl
 * and returning that Single unchanged. SearchParams holds one non-null name and bases equality,
 * hash and text on it.
 */
package leaderboard.usecase;

import app.api.ImageApi;
import app.usecase.base.ParamSingleUseCase;

import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class SearchLeaderBoardUseCase extends ParamSingleUseCase<SearchLeaderBoardUseCase.SearchParams, LeaderBoardProfileDto> {

    private final ImageApi leaderBoardRepository;

    public SearchLeaderBoardUseCase(ImageApi leaderBoardRepository) {
        Intrinsics.checkNotNullParameter(leaderBoardRepository, "leaderBoardRepository");
        this.leaderBoardRepository = leaderBoardRepository;
    }

    @Override
    protected Single<LeaderBoardProfileDto> buildSingle(SearchParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return leaderBoardRepository.fetchImageByUrl(params.getName());
    }

    public static final class SearchParams {
        private final String name;

        public SearchParams(String name) {
            // A null name is rejected here with an exception, so the stored name is never null
            // afterwards.
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
        }

        public final String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SearchParams)) {
                return false;
            }
            SearchParams params = (SearchParams) other;
            // areEqual treats two nulls as equal and otherwise uses String.equals, so matching is
            // exact and case-sensitive.
            return Intrinsics.areEqual(name, params.name);
        }

        @Override
        public int hashCode() {
            String name = this.name;
            // The null branch is never taken because the constructor rejects null; equal names
            // give equal hashes.
            return name != null ? name.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(name=" + name + ")";
        }
    }
}
