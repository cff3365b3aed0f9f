/*
 * Writes a visibility flag and the returned leaderboard profile into DataStorage's current user
 * state after LeaderBoardRepository.setVisibility succeeds.
 */
package app.data.bolt;

import io.reactivex.functions.Consumer;

import app.data.cache.DataStorage;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;

final class FollowStateUpdater<T> implements Consumer<LeaderBoardProfileDto> {
    /**
     * Visibility value that was sent to the server, captured at construction and passed into the
     * copied state.
     */
    final boolean $visible;

    FollowStateUpdater(boolean z) {
        this.$visible = z;
    }

    @Override
    public final void accept(LeaderBoardProfileDto leaderBoardProfileDto) {
        DataStorage dataStorage = DataStorage.INSTANCE;
        UserState2 currentUserState = dataStorage.getCurrentUserState();
        UserState2 currentUserState2 = null;
        // A missing state stays null rather than being created from the profile.
        if (currentUserState != null) {
            currentUserState2 = UserState2.copy$default(currentUserState, null, 0, 0, false, 0, false, null, 0, 0, null, false, 0, null, null, null, null, this.$visible, leaderBoardProfileDto, null, 327679, null);
        }
        dataStorage.setCurrentUserState(currentUserState2);
    }
}
