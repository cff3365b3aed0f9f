/*
 * Converts the server's leaderboard list into LeaderBoardProfileDto items for
 * LeaderBoardRepository.loadLeaderBoard, but only when the list holds at least 20 profiles.
 */
package app.data.bolt;

import io.reactivex.functions.Function;

import app.mapping.InfoMapperKt;
import com.fentetix.bolt.boltserver.model.LeaderboardProfile;
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ProfileListMapper<T, R> implements Function<List<LeaderboardProfile>, List<? extends LeaderBoardProfileDto>> {
    public static final ProfileListMapper INSTANCE = new ProfileListMapper();

    ProfileListMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final List<LeaderBoardProfileDto> apply(List<LeaderboardProfile> profiles) {
        List<LeaderBoardProfileDto> g2;
        Intrinsics.checkNotNullParameter(profiles, "profiles");
        // Below the threshold the whole board is dropped: 19 profiles give an empty list, while 20
        // give 20 mapped items in the same order.
        if (profiles.size() >= 20) {
            // Sized to the input list, since profiles is a Collection and the fallback of 10 does
            // not apply.
            List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(profiles, 10));
            Iterator<LeaderboardProfile> it = profiles.iterator();
            while (it.hasNext()) {
                arrayList.add(InfoMapperKt.toItemInfo((LeaderboardProfile) it.next()));
            }
            return arrayList;
        }
        // Kotlin's read-only empty list; callers that set flags in place simply find no items to
        // change.
        g2 = CollectionsKt.emptyList();
        return g2;
    }
}
