/*
 * Turns a server LeaderboardProfile into a LeaderBoardProfileDto, defaulting each missing number
 * to 0 and each missing string to "", so the result holds no nulls.
 */
package app.mapping;

import com.fentetix.bolt.boltserver.model.LeaderboardProfile;
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;

import kotlin.jvm.internal.Intrinsics;

public final class InfoMapperKt {
    public static final LeaderBoardProfileDto toItemInfo(LeaderboardProfile leaderboardProfile) {
        Intrinsics.checkNotNullParameter(leaderboardProfile, "$this$toDto");
        // A missing user id becomes 0, so an id of 0 cannot be told apart from an absent one.
        int intValue = leaderboardProfile.getUserId() != null ? leaderboardProfile.getUserId().intValue() : 0;
        String name = leaderboardProfile.getName();
        if (name == null) {
            name = "";
        }
        int intValue2 = leaderboardProfile.getAmount() != null ? leaderboardProfile.getAmount().intValue() : 0;
        String avatar = leaderboardProfile.getAvatar();
        if (avatar == null) {
            avatar = "";
        }
        // A missing rank also becomes 0, so callers cannot distinguish rank 0 from an absent rank.
        int intValue3 = leaderboardProfile.getRank() != null ? leaderboardProfile.getRank().intValue() : 0;
        String state = leaderboardProfile.getState();
        return new LeaderBoardProfileDto(intValue, name, intValue2, avatar, intValue3, state != null ? state : "");
    }
}
