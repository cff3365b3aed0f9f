/*
 * Stores the mapped and flagged leaderboard list into DataStorage through setLegalLocations once
 * the loadLeaderBoard request succeeds.
 */
package app.data.bolt;

import io.reactivex.functions.Consumer;

import app.data.cache.DataStorage;
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class SaveLeaderBoardConsumer<T> implements Consumer<List<? extends LeaderBoardProfileDto>> {
    public static final SaveLeaderBoardConsumer INSTANCE = new SaveLeaderBoardConsumer();

    SaveLeaderBoardConsumer() {
    }

    public final void accept(List<? extends LeaderBoardProfileDto> it) {
        DataStorage dataStorage = DataStorage.INSTANCE;
        // Fails fast on a null list; the cast below only changes the generic type, so the same
        // list object is stored.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        dataStorage.setLegalLocations((List<LeaderBoardProfileDto>) it);
    }
}
