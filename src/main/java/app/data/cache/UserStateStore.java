/*
 * Manages leaderboard data for the current user. The profile and opt-in flag come from the user
 * state in DataStorage, and the followed-user ids are kept in the injected BoltState. Reads are
 * deferred RxJava sources that fall back to empty or false when no user state exists, while follow
 * changes and profile saves run as read-modify-write steps when subscribed. getCurrentProfile is
 * the synchronous counterpart of getLeaderBoardProfile.
 */
package app.data.cache;

import bolt.state.BoltState;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class UserStateStore {

    private final BoltState appConfig;

    public UserStateStore(BoltState boltState) {
        Intrinsics.checkNotNullParameter(boltState, "appConfig");
        this.appConfig = boltState;
    }

    /**
     * Read-modify-write of the id set: following adds the id, creating an insertion-ordered set if
     * none is stored, and unfollowing removes it if a set exists. The set is written back in every
     * case, so unfollowing with no stored set writes null. Example: with {3, 7}, following 5 gives
     * {3, 7, 5}, and following 3 again leaves the set unchanged.
     */
    private final void updateFollowedUsers(final int userId, final boolean isFollowed) {
        Set<Integer> selectedUser = this.appConfig.getSelectedIds();
        if (isFollowed) {
            if (selectedUser == null) {
                selectedUser = new LinkedHashSet<>();
            }
            selectedUser.add(userId);
        } else if (selectedUser != null) {
            selectedUser.remove(userId);
        }
        this.appConfig.setSelectedIds(selectedUser);
    }

    public final Maybe<LeaderBoardProfileDto> getLeaderBoardProfile() {
        Maybe<LeaderBoardProfileDto> fromCallable = Maybe.fromCallable(new Callable<LeaderBoardProfileDto>() {
            @Override
            public LeaderBoardProfileDto call() {
                UserState2 userState = DataStorage.INSTANCE.getCurrentUserState();
                if (userState != null) {
                    return userState.getLeaderBoardProfile();
                }
                return null;
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Maybe.fromCallable {\n   \u2026.leaderBoardProfile\n    }");
        return fromCallable;
    }

    /**
     * Returns null, not an empty Maybe, when no user state is stored.
     */
    public final LeaderBoardProfileDto getCurrentProfile() {
        DataStorage storage = DataStorage.INSTANCE;
        UserState2 userState = storage.getCurrentUserState();
        if (userState != null) {
            return userState.getLeaderBoardProfile();
        }
        return null;
    }

    /**
     * The empty-set fallback matters because a Single built with fromCallable cannot emit null.
     */
    public final Single<Set<Integer>> getFollowedUsers() {
        Single<Set<Integer>> fromCallable = Single.fromCallable(new Callable<Set<Integer>>() {
            @Override
            public Set<Integer> call() {
                Set<Integer> selectedUser = appConfig.getSelectedIds();
                return selectedUser != null ? selectedUser : SetsKt.emptySet();
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Single.fromCallable {\n  \u2026owedUsers.orEmpty()\n    }");
        return fromCallable;
    }

    /**
     * A null profile short-circuits to an empty list without touching DataStorage. Otherwise the
     * list comes from getLegalLocations, whichever profile was passed.
     */
    public final Single<List<LeaderBoardProfileDto>> getRelatedProfiles(final LeaderBoardProfileDto leaderBoardProfileDto) {
        Single<List<LeaderBoardProfileDto>> fromCallable = Single.fromCallable(new Callable<List<LeaderBoardProfileDto>>() {
            @Override
            public List<LeaderBoardProfileDto> call() {
                return leaderBoardProfileDto != null ? DataStorage.INSTANCE.getLegalLocations() : CollectionsKt.emptyList();
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Single.fromCallable {\n  …lse emptyList()\n        }");
        return fromCallable;
    }

    public final Single<Boolean> isLeaderBoardOptedIn() {
        Single<Boolean> fromCallable = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // No user state counts as not opted in.
                UserState2 userState = DataStorage.INSTANCE.getCurrentUserState();
                if (userState != null) {
                    return userState.isLeaderBoardOptedIn();
                }
                return false;
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Single.fromCallable {\n  \u2026ardOptedIn ?: false\n    }");
        return fromCallable;
    }

    /**
     * The Unit return only satisfies Callable; subscribers see completion once the set has been
     * written back.
     */
    public final Completable setUserFollowed(final int userId, final boolean isFollowed) {
        Completable fromCallable = Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                updateFollowedUsers(userId, isFollowed);
                return Unit.INSTANCE;
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Completable.fromCallable…y(userId, followed)\n    }");
        return fromCallable;
    }

    public final Single<LeaderBoardProfileDto> saveLeaderBoardProfile(final LeaderBoardProfileDto leaderBoardProfileDto) {
        Intrinsics.checkNotNullParameter(leaderBoardProfileDto, "profile");
        Single<LeaderBoardProfileDto> fromCallable = Single.fromCallable(new Callable<LeaderBoardProfileDto>() {
            @Override
            public LeaderBoardProfileDto call() {
                DataStorage storage = DataStorage.INSTANCE;
                UserState2 state = storage.getCurrentUserState();
                // Builds a copy of the current state that carries the given profile and stores it,
                // or stores null back when there is no current state. The given profile is emitted
                // in both cases.
                storage.setCurrentUserState(state != null ? UserState2.copy$default(state, null, 0, 0, false, 0, false, null, 0, 0, null, false, 0, null, null, null, null, false, leaderBoardProfileDto, null, 393215, null) : null);
                return leaderBoardProfileDto;
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Single.fromCallable {\n  …        profile\n        }");
        return fromCallable;
    }
}
