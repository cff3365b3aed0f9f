/*
 * Stores a leaderboard profile into the current user state held by DataStorage, as the success
 * side effect of the profile-name request in LeaderBoardRepository. The stateless instance is
 * shared through INSTANCE.
 */
package app.data.bolt;

import io.reactivex.functions.Consumer;

import app.data.cache.DataStorage;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;

final class CurrentProfileUpdater<T> implements Consumer<LeaderBoardProfileDto> {
    public static final CurrentProfileUpdater INSTANCE = new CurrentProfileUpdater();

    CurrentProfileUpdater() {
    }

    @Override
    public final void accept(final LeaderBoardProfileDto leaderBoardProfileDto) {
        DataStorage dataStorage = DataStorage.INSTANCE;
        UserState2 currentUserState = dataStorage.getCurrentUserState();
        // With no stored state the result stays null, so the setter below writes null back instead
        // of building a new state from the profile alone.
        UserState2 currentUserState2 = null;
        if (currentUserState != null) {
            currentUserState2 = UserState2.copy$default(currentUserState, null, 0, 0, false, 0, false, null, 0, 0, null, false, 0, null, null, null, null, false, leaderBoardProfileDto, null, 393215, null);
        }
        dataStorage.setCurrentUserState(currentUserState2);
    }
}
