/*
 * Converts one server LeaderboardProfile into a LeaderBoardProfileDto by delegating to
 * InfoMapperKt.toItemInfo; LeaderBoardRepository.fetchByName uses its shared INSTANCE to map the
 * reply to a name update.
 */
package app.data.bolt;

import io.reactivex.functions.Function;

import app.mapping.InfoMapperKt;
import com.fentetix.bolt.boltserver.model.LeaderboardProfile;
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;
import kotlin.jvm.internal.Intrinsics;

final class NamedProfileMapper<T, R> implements Function<LeaderboardProfile, LeaderBoardProfileDto> {
    public static final NamedProfileMapper INSTANCE = new NamedProfileMapper();

    NamedProfileMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final LeaderBoardProfileDto apply(LeaderboardProfile it) {
        // A null profile throws here instead of reaching the conversion.
        Intrinsics.checkNotNullParameter(it, "it");
        return InfoMapperKt.toItemInfo(it);
    }
}
